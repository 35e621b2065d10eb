/*
 * Declares the abstract binding for the pg_sdk_fragment_payment_list layout. It holds final
 * references to a PGListView, a progress-bar RelativeLayout, a ScrollView and the included
 * store-info binding, plus bindable t_2 and gj variables. The inflate and bind helpers pass this
 * layout id to ViewDataBinding, using the default component when none is given, and a concrete
 * subclass implements the two setters.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gj;
import androidx.t_2;

import tw.com.lanrifen.paymentgatewaykit.core.ui.PGListView;

public abstract class PgSdkFragmentPaymentListBinding extends ViewDataBinding {
  public final PGListView itemList;

  public final RelativeLayout progressBarLayout;

  public final ScrollView scrollView1;

  public final PgSdkLayoutStoreInfoBinding storeInfo;

  /**
   * Null until setMModel runs; getMModel returns the field directly.
   */
  @Bindable
  public t_2 mMModel;

  @Bindable
  public gj mMPresenter;

  /**
   * Each view arrives from the subclass already cast; storeInfo is a binding object, not a view.
   */
  public PgSdkFragmentPaymentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PGListView itemList, RelativeLayout progressBarLayout,
      ScrollView scrollView1, PgSdkLayoutStoreInfoBinding storeInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.progressBarLayout = progressBarLayout;
    this.scrollView1 = scrollView1;
    this.storeInfo = storeInfo;
  }

  public abstract void setMModel(t_2 mModel);

  public t_2 getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(gj mPresenter);

  public gj getMPresenter() {
    return mMPresenter;
  }

  /**
   * Inflates without a parent through the overload that takes a component.
   */
  public static PgSdkFragmentPaymentListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PgSdkFragmentPaymentListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentPaymentListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PgSdkFragmentPaymentListBinding>inflateInternal(inflater, tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_payment_list, root, attachToRoot, component);
  }

  @Deprecated
  public static PgSdkFragmentPaymentListBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PgSdkFragmentPaymentListBinding>inflateInternal(inflater, tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_payment_list, null, false, component);
  }

  /**
   * Expects the root view of this layout and uses the default component.
   */
  public static PgSdkFragmentPaymentListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentPaymentListBinding bind(View view,
      Object component) {
    return (PgSdkFragmentPaymentListBinding)bind(component, view, tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_payment_list);
  }
}
