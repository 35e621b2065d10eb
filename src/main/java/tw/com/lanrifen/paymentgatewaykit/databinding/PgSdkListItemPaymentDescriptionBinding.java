/*
 * Gives typed access to the views and bindable variables of the
 * pg_sdk_list_item_payment_description layout. The layout's text view, item-list layout and line
 * view are held as final fields, and the two bindable variables hold an item info and an item
 * presenter. The inflate methods build the layout through ViewDataBinding, and bind wraps a view
 * that is already inflated. The forms without a component argument pass DataBindingUtil's default
 * component to the deprecated forms that take one. Subclasses implement the two setters, so they
 * decide whether assigning a variable schedules a refresh of the views, while the getters only
 * return the stored fields.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.PaymentItemInfo;
import androidx.PaymentItemPresenter;

import tw.com.lanrifen.paymentgatewaykit.R;

/**
 * Abstract, so callers get the concrete subclass back from inflate or bind and work only through
 * this type.
 */
public abstract class PgSdkListItemPaymentDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout itemList;

  @NonNull
  public final View lineView;

  /**
   * Written by the subclass's setItemInfo; the getter below returns it as stored.
   */
  @Bindable
  public PaymentItemInfo mItemInfo;

  @Bindable
  public PaymentItemPresenter mItemPresenter;

  /**
   * Receives views the subclass has already found in the inflated hierarchy and passes
   * _localFieldCount on to the base class unchanged.
   */
  public PgSdkListItemPaymentDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, RelativeLayout itemList, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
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
  public static PgSdkListItemPaymentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both inflate paths end in the same inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkListItemPaymentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passes root and attachToRoot straight through; the generic type argument fixes the return
    // type to this binding for this layout.
    return ViewDataBinding.<PgSdkListItemPaymentDescriptionBinding>inflateInternal(inflater, R.layout.pg_sdk_list_item_payment_description, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PgSdkListItemPaymentDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkListItemPaymentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is not
    // attached to anything.
    return ViewDataBinding.<PgSdkListItemPaymentDescriptionBinding>inflateInternal(inflater, R.layout.pg_sdk_list_item_payment_description, null, false, bindingComponent);
  }

  public static PgSdkListItemPaymentDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkListItemPaymentDescriptionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the base class's result for this layout id to this binding type.
    return (PgSdkListItemPaymentDescriptionBinding) bind(bindingComponent, view, R.layout.pg_sdk_list_item_payment_description);
  }
}
