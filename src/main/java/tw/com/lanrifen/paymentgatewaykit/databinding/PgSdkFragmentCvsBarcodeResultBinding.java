/*
 * Ties the CVS barcode-result layout, pg_sdk_fragment_cvs_barcode_result, to a model and a
 * presenter. The static inflate and bind factories pass the layout id to ViewDataBinding and cast
 * what it returns, so the object they return is a subclass that implements the two abstract
 * setters. View references are fixed once in the constructor from views found in the layout. The
 * model and presenter are public bindable fields that the setters fill and the getters read.
 * Callers inflate or bind first, then set both variables.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.CvsBarcodeResultModel;
import androidx.CvsBarcodeResultPresenter;

public abstract class PgSdkFragmentCvsBarcodeResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barcodeImg1;

  @NonNull
  public final ImageView barcodeImg2;

  @NonNull
  public final ImageView barcodeImg3;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final WebView wvNote;

  @Bindable
  public CvsBarcodeResultModel mMModel;

  @Bindable
  public CvsBarcodeResultPresenter mMPresenter;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; the subclass passes 4, one
   * slot for each observable field of the model it watches.
   */
  public PgSdkFragmentCvsBarcodeResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView barcodeImg1, ImageView barcodeImg2, ImageView barcodeImg3,
      LinearLayout btnLayout, ScrollView scrollView1, WebView wvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeImg1 = barcodeImg1;
    this.barcodeImg2 = barcodeImg2;
    this.barcodeImg3 = barcodeImg3;
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
    this.wvNote = wvNote;
  }

  /**
   * The subclass stores the value in mMModel and queues a rebind, so getMModel returns null until
   * this has been called.
   */
  public abstract void setMModel(@Nullable CvsBarcodeResultModel mModel);

  @Nullable
  public CvsBarcodeResultModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable CvsBarcodeResultPresenter mPresenter);

  @Nullable
  public CvsBarcodeResultPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCvsBarcodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PgSdkFragmentCvsBarcodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCvsBarcodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends either here or in the parent-less variant below, and both use
    // this same layout id.
    return (PgSdkFragmentCvsBarcodeResultBinding)ViewDataBinding.inflateInternal(inflater, tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_barcode_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCvsBarcodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PgSdkFragmentCvsBarcodeResultBinding)ViewDataBinding.inflateInternal(inflater, tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_barcode_result, null, false, component);
  }

  public static PgSdkFragmentCvsBarcodeResultBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one, using the
    // default component like the single-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCvsBarcodeResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PgSdkFragmentCvsBarcodeResultBinding)bind(component, view, tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_barcode_result);
  }
}
