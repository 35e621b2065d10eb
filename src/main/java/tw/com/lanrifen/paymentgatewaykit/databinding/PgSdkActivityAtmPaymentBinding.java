/*
 * Holds typed references to the two views of the ATM payment layout, a FrameLayout and a
 * ToolbarLayout. Static factories either inflate that layout or attach to a view that is already
 * inflated. Each overload without a component argument fills in DataBindingUtil's default
 * component and delegates to the overload that takes one. In every case the work reaches
 * inflateInternal or bind with R.layout.pg_sdk_activity_atm_payment.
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

public abstract class PgSdkActivityAtmPaymentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * The subclass supplies the views after locating them in the inflated tree; the local field
   * count tells the base class how many observable fields it tracks.
   */
  public PgSdkActivityAtmPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static PgSdkActivityAtmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkActivityAtmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached and its root gets
    // no layout params from a container.
    return ViewDataBinding.<PgSdkActivityAtmPaymentBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_atm_payment, null, false, component);
  }

  @NonNull
  public static PgSdkActivityAtmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkActivityAtmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkActivityAtmPaymentBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_atm_payment, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkActivityAtmPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkActivityAtmPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, which assumes the view was inflated from this
    // same layout.
    return (PgSdkActivityAtmPaymentBinding)bind(component, view, R.layout.pg_sdk_activity_atm_payment);
  }
}
