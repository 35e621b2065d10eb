/*
 * Declares typed view handles and two bindable variables for the pg_sdk_fragment_select_bank
 * layout, plus static factories that either inflate that layout or attach to a view that is
 * already inflated. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.pg_sdk_fragment_select_bank, so the data binding runtime chooses the concrete
 * object that is returned. The setters are left abstract; the subclass implements them and marks
 * its bindings dirty.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.SelectBankPresenter;
import androidx.SelectBankModel;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkFragmentSelectBankBinding extends ViewDataBinding {
  public final LinearLayout btnLayout;

  public final Button determineButton;

  public final ImageView imageView;

  public final ScrollView scrollView1;

  public final WebView wvNote;

  /**
   * Holds the model last passed to setMModel. getMModel returns it as is, so it stays null until a
   * model is set.
   */
  @Bindable
  public SelectBankModel mMModel;

  @Bindable
  public SelectBankPresenter mMPresenter;

  /**
   * Only stores the view references. _localFieldCount tells the base class how many observable
   * slots a subclass may register.
   */
  public PgSdkFragmentSelectBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnLayout, Button determineButton, ImageView imageView, ScrollView scrollView1,
      WebView wvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.determineButton = determineButton;
    this.imageView = imageView;
    this.scrollView1 = scrollView1;
    this.wvNote = wvNote;
  }

  public abstract void setMModel(SelectBankModel mModel);

  public SelectBankModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(SelectBankPresenter mPresenter);

  public SelectBankPresenter getMPresenter() {
    return mMPresenter;
  }

  public static PgSdkFragmentSelectBankBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentSelectBankBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PgSdkFragmentSelectBankBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_select_bank, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the inflated root is not attached anywhere and the caller
   * must add it.
   */
  public static PgSdkFragmentSelectBankBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentSelectBankBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PgSdkFragmentSelectBankBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_select_bank, null, false, component);
  }

  /**
   * The cast assumes the view's tree was inflated from pg_sdk_fragment_select_bank.
   */
  public static PgSdkFragmentSelectBankBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentSelectBankBinding bind(View view, Object component) {
    return (PgSdkFragmentSelectBankBinding)bind(component, view, R.layout.pg_sdk_fragment_select_bank);
  }
}
