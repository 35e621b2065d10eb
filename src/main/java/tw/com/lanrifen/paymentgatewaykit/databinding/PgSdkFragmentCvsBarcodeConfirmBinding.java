/*
 * Binds the CVS barcode confirmation layout to a model and a presenter. The static inflate and
 * bind factories hand the layout resource to ViewDataBinding, which builds the concrete subclass
 * that implements the abstract setters. Besides the button container and the scroll view, the note
 * WebView is exposed as a field; the implementation binds no model data into it.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.CvsBarcodeConfirmModel;
import androidx.CvsBarcodeConfirmPresenter;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkFragmentCvsBarcodeConfirmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final WebView wvNote;

  /**
   * The implementation's setter only stores this reference, so no view on this screen is refreshed
   * from it.
   */
  @Bindable
  public CvsBarcodeConfirmModel mMModel;

  @Bindable
  public CvsBarcodeConfirmPresenter mMPresenter;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no model fields.
   */
  public PgSdkFragmentCvsBarcodeConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLayout, ScrollView scrollView1, WebView wvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
    this.wvNote = wvNote;
  }

  public abstract void setMModel(@Nullable CvsBarcodeConfirmModel mModel);

  @Nullable
  public CvsBarcodeConfirmModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable CvsBarcodeConfirmPresenter mPresenter);

  @Nullable
  public CvsBarcodeConfirmPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCvsBarcodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PgSdkFragmentCvsBarcodeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCvsBarcodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentCvsBarcodeConfirmBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_barcode_confirm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCvsBarcodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentCvsBarcodeConfirmBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_barcode_confirm, null, false, component);
  }

  public static PgSdkFragmentCvsBarcodeConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCvsBarcodeConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a pg_sdk_fragment_cvs_barcode_confirm layout, because the layout id
    // selects the binding class that the cast expects.
    return (PgSdkFragmentCvsBarcodeConfirmBinding)bind(component, view, R.layout.pg_sdk_fragment_cvs_barcode_confirm);
  }
}
