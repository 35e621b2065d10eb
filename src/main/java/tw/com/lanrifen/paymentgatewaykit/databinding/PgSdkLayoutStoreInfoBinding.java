package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pg_sdk_layout_store_info, the store name and total amount header that the payment
 * screens include.
 */
public abstract class PgSdkLayoutStoreInfoBinding extends ViewDataBinding {
  @Bindable
  protected String mStoreName;

  @Bindable
  protected String mTotalAmount;

  protected PgSdkLayoutStoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStoreName(String storeName);

  public abstract void setTotalAmount(String totalAmount);
}
