/*
 * Typed access to the FrameLayout and ToolbarLayout of the certificate error layout, with static
 * factories for inflating or binding it. The overloads come in pairs. The one without a component
 * supplies DataBindingUtil's default component and calls the one with it. That one passes
 * R.layout.pg_sdk_activity_certificate_error to inflateInternal or the base bind. Callers normally
 * use the non-deprecated forms.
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

public abstract class PgSdkActivityCertificateErrorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * The subclass constructor resolves both views from the inflated tree and passes them here, so
   * neither reference is looked up again.
   */
  public PgSdkActivityCertificateErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static PgSdkActivityCertificateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkActivityCertificateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Here the root is inflated without a parent and not attached; adding it to a container is
    // left to the caller.
    return ViewDataBinding.<PgSdkActivityCertificateErrorBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_certificate_error, null, false, component);
  }

  @NonNull
  public static PgSdkActivityCertificateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkActivityCertificateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root to the given parent immediately; false only uses the
    // parent for layout params.
    return ViewDataBinding.<PgSdkActivityCertificateErrorBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_certificate_error, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkActivityCertificateErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkActivityCertificateErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of the certificate error layout, because the result is
    // cast to this binding type.
    return (PgSdkActivityCertificateErrorBinding)bind(component, view, R.layout.pg_sdk_activity_certificate_error);
  }
}
