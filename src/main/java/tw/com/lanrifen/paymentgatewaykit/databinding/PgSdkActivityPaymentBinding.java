/*
 * Declares the binding for the pg_sdk_activity_payment layout: a FrameLayout and a ToolbarLayout,
 * set once in the constructor. It also provides static entry points that create or attach the
 * binding. The inflate overloads that take no component supply DataBindingUtil's default and end
 * in inflateInternal with this layout's id. The bind overloads end in ViewDataBinding.bind, whose
 * result is cast to this type.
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

public abstract class PgSdkActivityPaymentBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * Called by the subclass with views already cast from the mapped bindings array; both are
   * expected to be non-null.
   */
  public PgSdkActivityPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static PgSdkActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PgSdkActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When root is null the inflated tree gets no parent layout params, whatever attachToRoot
    // says.
    return ViewDataBinding.<PgSdkActivityPaymentBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_payment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PgSdkActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attach; the caller adds the root view to a hierarchy
    // later.
    return ViewDataBinding.<PgSdkActivityPaymentBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_payment, null, false, component);
  }

  public static PgSdkActivityPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkActivityPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in should be a root of pg_sdk_activity_payment, because the layout id given
    // here is that layout's.
    return (PgSdkActivityPaymentBinding)bind(component, view, R.layout.pg_sdk_activity_payment);
  }
}
