/*
 * Declares the binding for the certificate error description layout. It holds one ScrollView field
 * and two @Bindable slots, mMModel and mMPresenter, which the subclass fills through the abstract
 * setters. The getters return whatever was last set, or null before any set call. The static
 * inflate and bind entry points resolve to inflateInternal or ViewDataBinding.bind with the
 * pg_sdk_fragment_certificate_error_description layout, using DataBindingUtil's default component
 * when none is given.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.CertificateErrorDescriptionModel;
import androidx.CertificateErrorDescriptionPresenter;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkFragmentCertificateErrorDescriptionBinding extends ViewDataBinding {

  @NonNull
  public final ScrollView scrollView1;

  @Bindable
  public CertificateErrorDescriptionModel mMModel;

  /**
   * Read by the subclass's click handler at the moment of each click, so it can be set after
   * inflation and still take effect.
   */
  @Bindable
  public CertificateErrorDescriptionPresenter mMPresenter;

  public PgSdkFragmentCertificateErrorDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView scrollView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView1 = scrollView1;
  }

  /**
   * The subclass here only stores the model, without marking anything dirty.
   */
  public abstract void setMModel(@Nullable CertificateErrorDescriptionModel MModel);

  @Nullable
  public CertificateErrorDescriptionModel getMModel() {
    return mMModel;
  }

  /**
   * The subclass stores the presenter, raises dirty flag 0x2, notifies property id 4 and requests
   * a rebind.
   */
  public abstract void setMPresenter(@Nullable CertificateErrorDescriptionPresenter MPresenter);

  @Nullable
  public CertificateErrorDescriptionPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCertificateErrorDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PgSdkFragmentCertificateErrorDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCertificateErrorDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A null root gives the layout no parent params, and attachToRoot matters only when root is
    // non-null.
    return ViewDataBinding.<PgSdkFragmentCertificateErrorDescriptionBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_certificate_error_description, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCertificateErrorDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentCertificateErrorDescriptionBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_certificate_error_description, null, false, component);
  }

  public static PgSdkFragmentCertificateErrorDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCertificateErrorDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout on view and casts it to this type.
    return (PgSdkFragmentCertificateErrorDescriptionBinding)bind(component, view, R.layout.pg_sdk_fragment_certificate_error_description);
  }
}
