/*
 * Declares typed handles for the pg_sdk_fragment_virtual_account_result layout (its button area,
 * scroll view and note web view) along with a bindable AtmResultViewModel and AtmResultPresenter.
 * Static factories inflate the layout or attach to an existing view through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.pg_sdk_fragment_virtual_account_result. The setters stay abstract for a concrete
 * subclass to implement.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.AtmResultPresenter;
import androidx.AtmResultViewModel;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkFragmentVirtualAccountResultBinding extends ViewDataBinding {
  public final LinearLayout btnLayout;

  public final ScrollView scrollView1;

  public final WebView wvNote;

  /**
   * Returned as is by getMModel, and null until setMModel stores a model.
   */
  @Bindable
  public AtmResultViewModel mMModel;

  @Bindable
  public AtmResultPresenter mMPresenter;

  /**
   * Stores the three view handles. _localFieldCount is passed to the base class as the number of
   * observable slots a subclass may register.
   */
  public PgSdkFragmentVirtualAccountResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLayout, ScrollView scrollView1, WebView wvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
    this.wvNote = wvNote;
  }

  public abstract void setMModel(AtmResultViewModel mModel);

  public AtmResultViewModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(AtmResultPresenter mPresenter);

  public AtmResultPresenter getMPresenter() {
    return mMPresenter;
  }

  public static PgSdkFragmentVirtualAccountResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentVirtualAccountResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PgSdkFragmentVirtualAccountResultBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_virtual_account_result, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the returned root is not attached and the caller must add
   * it.
   */
  public static PgSdkFragmentVirtualAccountResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentVirtualAccountResultBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PgSdkFragmentVirtualAccountResultBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_virtual_account_result, null, false, component);
  }

  public static PgSdkFragmentVirtualAccountResultBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component and is deprecated; the one-argument bind supplies the default
   * component instead. The cast assumes the view came from this result layout.
   */
  @Deprecated
  public static PgSdkFragmentVirtualAccountResultBinding bind(View view,
      Object component) {
    return (PgSdkFragmentVirtualAccountResultBinding)bind(component, view, R.layout.pg_sdk_fragment_virtual_account_result);
  }
}
