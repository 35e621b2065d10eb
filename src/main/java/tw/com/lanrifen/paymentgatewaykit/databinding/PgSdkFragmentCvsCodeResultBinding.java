/*
 * Ties the CVS code-result layout, pg_sdk_fragment_cvs_code_result, to two bindable variables:
 * mMModel, typed PaymentPresenter, and mMPresenter, typed CvsPaymentController. The static inflate
 * and bind factories pass the layout id to ViewDataBinding and cast the result to this type, so
 * the object they return is a subclass that implements the abstract setters. Three views with ids
 * are fixed in the constructor, and the getters return whatever the setters last stored.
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
import androidx.PaymentPresenter;
import androidx.CvsPaymentController;

public abstract class PgSdkFragmentCvsCodeResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final WebView wvNote;

  @Bindable
  public PaymentPresenter mMModel;

  @Bindable
  public CvsPaymentController mMPresenter;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields and comes from the subclass
   * that calls this constructor.
   */
  public PgSdkFragmentCvsCodeResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLayout, ScrollView scrollView1, WebView wvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
    this.wvNote = wvNote;
  }

  /**
   * Takes a PaymentPresenter even though the variable is called model; the getter below returns
   * the stored field, null until set.
   */
  public abstract void setMModel(@Nullable PaymentPresenter mModel);

  @Nullable
  public PaymentPresenter getMModel() {
    return mMModel;
  }

  /**
   * Takes a CvsPaymentController; the getter returns the stored field, null until set.
   */
  public abstract void setMPresenter(@Nullable CvsPaymentController mPresenter);

  @Nullable
  public CvsPaymentController getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCvsCodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PgSdkFragmentCvsCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCvsCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here or in the parent-less variant below, both using this layout
    // id.
    return (PgSdkFragmentCvsCodeResultBinding)ViewDataBinding.inflateInternal(inflater, tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_code_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCvsCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PgSdkFragmentCvsCodeResultBinding)ViewDataBinding.inflateInternal(inflater, tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_code_result, null, false, component);
  }

  public static PgSdkFragmentCvsCodeResultBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCvsCodeResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PgSdkFragmentCvsCodeResultBinding)bind(component, view, tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_code_result);
  }
}
