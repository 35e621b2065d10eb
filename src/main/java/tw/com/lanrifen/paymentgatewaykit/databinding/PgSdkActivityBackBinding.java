/*
 * Typed access to the FrameLayout and ToolbarLayout of the back layout, plus factories that
 * inflate that layout or bind to an existing view. The short overloads add DataBindingUtil's
 * default component and forward to the full ones. The full ones call inflateInternal or the base
 * bind with R.layout.pg_sdk_activity_back, so the layout id lives in exactly two places.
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

public abstract class PgSdkActivityBackBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * Both views arrive already found by the subclass; they are final and stay fixed for the life of
   * the binding.
   */
  public PgSdkActivityBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static PgSdkActivityBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkActivityBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This variant uses no parent and does not attach, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<PgSdkActivityBackBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_back, null, false, component);
  }

  @NonNull
  public static PgSdkActivityBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkActivityBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent given, attachToRoot decides whether the inflated root is added to it at once
    // or only measured against it.
    return ViewDataBinding.<PgSdkActivityBackBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_back, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkActivityBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkActivityBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting assumes the view comes from the back layout; a view from another layout would give a
    // binding of a different type.
    return (PgSdkActivityBackBinding)bind(component, view, R.layout.pg_sdk_activity_back);
  }
}
