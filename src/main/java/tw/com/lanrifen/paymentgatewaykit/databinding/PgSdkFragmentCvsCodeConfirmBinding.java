/*
 * Ties the CVS code-confirm layout, pg_sdk_fragment_cvs_code_confirm, to a model and a presenter.
 * The static inflate and bind factories pass the layout id to ViewDataBinding and cast the result,
 * so the object they return is a subclass that supplies the abstract setters. Three views with ids
 * are fixed in the constructor, and the two bindable fields are filled by the setters and read by
 * the getters. Callers inflate or bind first, then set the presenter that the confirm button
 * relies on.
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
import androidx.CvsCodeConfirmModel;
import androidx.CvsCodeConfirmPresenter;

public abstract class PgSdkFragmentCvsCodeConfirmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final WebView wvNote;

  @Bindable
  public CvsCodeConfirmModel mMModel;

  @Bindable
  public CvsCodeConfirmPresenter mMPresenter;

  /**
   * The subclass passes 0 for _localFieldCount because it registers no observable fields.
   */
  public PgSdkFragmentCvsCodeConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLayout, ScrollView scrollView1, WebView wvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
    this.wvNote = wvNote;
  }

  /**
   * The subclass only assigns mMModel here, without setting a flag or notifying, so setting a
   * model by itself queues no rebind.
   */
  public abstract void setMModel(@Nullable CvsCodeConfirmModel mModel);

  @Nullable
  public CvsCodeConfirmModel getMModel() {
    return mMModel;
  }

  /**
   * The presenter is read when the confirm button is clicked, so it must be set before then for
   * the click to do anything.
   */
  public abstract void setMPresenter(@Nullable CvsCodeConfirmPresenter mPresenter);

  @Nullable
  public CvsCodeConfirmPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCvsCodeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PgSdkFragmentCvsCodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view comes back
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCvsCodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here or in the parent-less variant below, both using this layout
    // id.
    return (PgSdkFragmentCvsCodeConfirmBinding)ViewDataBinding.inflateInternal(inflater, tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_code_confirm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCvsCodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PgSdkFragmentCvsCodeConfirmBinding)ViewDataBinding.inflateInternal(inflater, tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_code_confirm, null, false, component);
  }

  public static PgSdkFragmentCvsCodeConfirmBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCvsCodeConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PgSdkFragmentCvsCodeConfirmBinding)bind(component, view, tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_code_confirm);
  }
}
