/*
 * Gives typed access to the views of the pg_sdk_toolbar_layout layout: the toolbar, its title, and
 * left and right image views, each inside its own layout. The layout declares no bindable
 * variables, so the class only exposes views. The inflate methods build the layout through
 * ViewDataBinding, and bind wraps a view that is already inflated. Calls without a component
 * argument delegate with DataBindingUtil's default component.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;

/**
 * Callers receive the concrete subclass from inflate or bind, typed as this class.
 */
public abstract class PgSdkToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final ImageView toolbarLeftImage;

  @NonNull
  public final RelativeLayout toolbarLeftLayout;

  @NonNull
  public final ImageView toolbarRightImage;

  @NonNull
  public final RelativeLayout toolbarRightLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The subclass picks each view from its mapped slot; the constructor only assigns the six fields
   * and passes _localFieldCount to the base class.
   */
  public PgSdkToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar toolbar, ImageView toolbarLeftImage,
      RelativeLayout toolbarLeftLayout, ImageView toolbarRightImage,
      RelativeLayout toolbarRightLayout, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarLeftImage = toolbarLeftImage;
    this.toolbarLeftLayout = toolbarLeftLayout;
    this.toolbarRightImage = toolbarRightImage;
    this.toolbarRightLayout = toolbarRightLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static PgSdkToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so both inflate paths share the same call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passes root and attachToRoot straight through; with attachToRoot false the root view is
    // returned unattached.
    return ViewDataBinding.<PgSdkToolbarLayoutBinding>inflateInternal(inflater, R.layout.pg_sdk_toolbar_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PgSdkToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root view has no parent layout parameters.
    return ViewDataBinding.<PgSdkToolbarLayoutBinding>inflateInternal(inflater, R.layout.pg_sdk_toolbar_layout, null, false, bindingComponent);
  }

  public static PgSdkToolbarLayoutBinding bind(@NonNull View view) {
    // Wraps an inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkToolbarLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the base class's result for this layout id to this binding type.
    return (PgSdkToolbarLayoutBinding) bind(bindingComponent, view, R.layout.pg_sdk_toolbar_layout);
  }
}
