/*
 * Declares the view fields and factory methods for the pg_sdk_activity_cvs_payment layout: a
 * FrameLayout and a ToolbarLayout, both final and non-null once the subclass constructor has run.
 * The one-argument and three-argument inflate overloads add DataBindingUtil's default component
 * and forward to overloads that call inflateInternal. bind with only a view forwards in the same
 * way to the overload that casts the result of ViewDataBinding.bind.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.ToolbarLayout;

public abstract class PgSdkActivityCvsPaymentBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * Stores the two views handed over by the subclass; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public PgSdkActivityCvsPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static PgSdkActivityCvsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PgSdkActivityCvsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkActivityCvsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root may be null, and attachToRoot takes effect only when a root is given.
    return ViewDataBinding.<PgSdkActivityCvsPaymentBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_cvs_payment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PgSdkActivityCvsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the returned root view is not yet in any hierarchy.
    return ViewDataBinding.<PgSdkActivityCvsPaymentBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_cvs_payment, null, false, component);
  }

  public static PgSdkActivityCvsPaymentBinding bind(@NonNull View view) {
    // Forwards with the default component, the same one the component-free inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkActivityCvsPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PgSdkActivityCvsPaymentBinding)bind(component, view, R.layout.pg_sdk_activity_cvs_payment);
  }
}
