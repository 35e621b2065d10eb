/*
 * Typed access to the FrameLayout and ToolbarLayout of the credit card layout, with static
 * factories that inflate it or bind to a view already inflated. Each factory without a component
 * argument adds DataBindingUtil's default component and forwards to its full twin. The full twin
 * passes R.layout.pg_sdk_activity_credit_card to inflateInternal or the base bind.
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

public abstract class PgSdkActivityCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * Receives the two views already resolved by the subclass and keeps them in final public fields
   * for callers to use directly.
   */
  public PgSdkActivityCreditCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static PgSdkActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root that the caller places in a
    // container.
    return ViewDataBinding.<PgSdkActivityCreditCardBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_credit_card, null, false, component);
  }

  @NonNull
  public static PgSdkActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when the root should take layout params from a parent, or be attached to it
    // right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkActivityCreditCardBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkActivityCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkActivityCreditCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast here, so the view must be the root of the credit card layout.
    return (PgSdkActivityCreditCardBinding)bind(component, view, R.layout.pg_sdk_activity_credit_card);
  }
}
