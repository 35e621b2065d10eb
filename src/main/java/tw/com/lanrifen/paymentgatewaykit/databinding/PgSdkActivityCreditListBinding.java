/*
 * Declares the typed view fields and factory methods for the pg_sdk_activity_credit_list layout.
 * Each inflate overload without a component adds DataBindingUtil's default component and forwards
 * to one that calls inflateInternal with this layout's id. bind attaches to a view that has
 * already been inflated. The four view fields are final and filled only by the subclass
 * constructor, so after construction they never change.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.ToolbarLayout;

public abstract class PgSdkActivityCreditListBinding extends ViewDataBinding {

  /**
   * This and the three fields below are assigned once in the constructor from the views that were
   * found in the layout.
   */
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ListView listview;

  @NonNull
  public final FrameLayout noHaveCard;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding; the subclass below passes 0
   * because it tracks no observable fields.
   */
  public PgSdkActivityCreditListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAdd, ListView listview, FrameLayout noHaveCard,
      ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.listview = listview;
    this.noHaveCard = noHaveCard;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static PgSdkActivityCreditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PgSdkActivityCreditListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkActivityCreditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PgSdkActivityCreditListBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_credit_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PgSdkActivityCreditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root view in a
    // hierarchy itself.
    return ViewDataBinding.<PgSdkActivityCreditListBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_credit_list, null, false, component);
  }

  public static PgSdkActivityCreditListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkActivityCreditListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
    return (PgSdkActivityCreditListBinding)bind(component, view, R.layout.pg_sdk_activity_credit_list);
  }
}
