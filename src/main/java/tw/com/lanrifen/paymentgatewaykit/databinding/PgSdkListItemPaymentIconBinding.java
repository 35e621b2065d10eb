/*
 * Gives typed access to the pg_sdk_list_item_payment_icon layout: an image view, an item-list
 * layout and a line view, plus bindable item info and item presenter variables. The static inflate
 * methods create the layout through ViewDataBinding, and bind wraps a view that is already
 * inflated. Calls without a component argument delegate with DataBindingUtil's default component.
 * The concrete subclass implements the two setters, and the getters return whatever those setters
 * stored.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.PaymentItemInfo;
import androidx.PaymentItemPresenter;

import tw.com.lanrifen.paymentgatewaykit.R;

/**
 * Abstract; inflate and bind hand back the concrete subclass typed as this class.
 */
public abstract class PgSdkListItemPaymentIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout itemList;

  @NonNull
  public final View lineView;

  @Bindable
  public PaymentItemInfo mItemInfo;

  @Bindable
  public PaymentItemPresenter mItemPresenter;

  /**
   * Stores the views the subclass located; _localFieldCount goes to the base class unchanged.
   */
  public PgSdkListItemPaymentIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, RelativeLayout itemList, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.itemList = itemList;
    this.lineView = lineView;
  }

  public abstract void setItemInfo(@Nullable PaymentItemInfo itemInfo);

  @Nullable
  public PaymentItemInfo getItemInfo() {
    return mItemInfo;
  }

  public abstract void setItemPresenter(@Nullable PaymentItemPresenter itemPresenter);

  @Nullable
  public PaymentItemPresenter getItemPresenter() {
    return mItemPresenter;
  }

  @NonNull
  public static PgSdkListItemPaymentIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so every inflate path ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkListItemPaymentIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Uses this layout's id, so the result is typed as this binding.
    return ViewDataBinding.<PgSdkListItemPaymentIconBinding>inflateInternal(inflater, R.layout.pg_sdk_list_item_payment_icon, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PgSdkListItemPaymentIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkListItemPaymentIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, leaving the root view detached.
    return ViewDataBinding.<PgSdkListItemPaymentIconBinding>inflateInternal(inflater, R.layout.pg_sdk_list_item_payment_icon, null, false, bindingComponent);
  }

  public static PgSdkListItemPaymentIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkListItemPaymentIconBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the base class's result for this layout id to this binding type.
    return (PgSdkListItemPaymentIconBinding) bind(bindingComponent, view, R.layout.pg_sdk_list_item_payment_icon);
  }
}
