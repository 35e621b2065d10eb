/*
 * Declares typed handles for the pg_sdk_fragment_union_pay layout, including storeInfo, a nested
 * binding for an included layout, along with a bindable model and presenter. Static factories
 * inflate the layout or attach to an existing view, each through ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.pg_sdk_fragment_union_pay. The abstract setters are
 * implemented by the subclass, which marks its bindings dirty.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.UnionPayPresenter;
import androidx.UnionPayModel;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkFragmentUnionPayBinding extends ViewDataBinding {
  public final LinearLayout btnLayout;

  public final Button determineButton;

  public final LinearLayout merchantCardType;

  public final LinearLayout notesLayout;

  public final LinearLayout remindLayout;

  public final ScrollView scrollView1;

  /**
   * This is a binding object, not a view. The subclass pushes store values into it and runs its
   * bindings after its own.
   */
  public final PgSdkLayoutStoreInfoBinding storeInfo;

  /**
   * Returned by getMModel and null until a model is set.
   */
  @Bindable
  public UnionPayModel mMModel;

  @Bindable
  public UnionPayPresenter mMPresenter;

  public PgSdkFragmentUnionPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnLayout, Button determineButton, LinearLayout merchantCardType,
      LinearLayout notesLayout, LinearLayout remindLayout, ScrollView scrollView1,
      PgSdkLayoutStoreInfoBinding storeInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.determineButton = determineButton;
    this.merchantCardType = merchantCardType;
    this.notesLayout = notesLayout;
    this.remindLayout = remindLayout;
    this.scrollView1 = scrollView1;
    this.storeInfo = storeInfo;
  }

  public abstract void setMModel(UnionPayModel mModel);

  public UnionPayModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(UnionPayPresenter mPresenter);

  public UnionPayPresenter getMPresenter() {
    return mMPresenter;
  }

  /**
   * Uses the default binding component. The overloads that take an explicit component are
   * deprecated.
   */
  public static PgSdkFragmentUnionPayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentUnionPayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PgSdkFragmentUnionPayBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_union_pay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root.
   */
  public static PgSdkFragmentUnionPayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentUnionPayBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PgSdkFragmentUnionPayBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_union_pay, null, false, component);
  }

  /**
   * The cast to this type assumes the view's tree was inflated from pg_sdk_fragment_union_pay.
   */
  public static PgSdkFragmentUnionPayBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentUnionPayBinding bind(View view, Object component) {
    return (PgSdkFragmentUnionPayBinding)bind(component, view, R.layout.pg_sdk_fragment_union_pay);
  }
}
