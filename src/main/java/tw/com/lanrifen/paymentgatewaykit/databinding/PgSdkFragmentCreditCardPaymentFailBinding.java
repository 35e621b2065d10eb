/*
 * Binds the credit-card payment failure layout to a model and a presenter. The static inflate and
 * bind factories pass the layout resource to ViewDataBinding, which builds the concrete subclass.
 * That subclass implements the abstract setters so that replacing the model or the presenter
 * schedules a rebind. The two final view fields give callers direct access to the layout's button
 * container and scroll view.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.PaymentFailPresenter;
import androidx.PaymentFailModel;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkFragmentCreditCardPaymentFailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * The field is public, so it can be read or assigned directly, but only setMModel marks the
   * binding dirty. Assigning the field alone leaves the screen unchanged until some other change
   * triggers a rebind.
   */
  @Bindable
  public PaymentFailModel mMModel;

  @Bindable
  public PaymentFailPresenter mMPresenter;

  /**
   * _localFieldCount is how many observable slots the subclass may register; the failure
   * implementation passes 1 for its single observed string field.
   */
  public PgSdkFragmentCreditCardPaymentFailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLayout, ScrollView scrollView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
  }

  public abstract void setMModel(@Nullable PaymentFailModel mModel);

  @Nullable
  public PaymentFailModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable PaymentFailPresenter mPresenter);

  @Nullable
  public PaymentFailPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCreditCardPaymentFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; as with LayoutInflater, when attachToRoot is false root only supplies
    // layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PgSdkFragmentCreditCardPaymentFailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCreditCardPaymentFailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentCreditCardPaymentFailBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_credit_card_payment_fail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCreditCardPaymentFailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentCreditCardPaymentFailBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_credit_card_payment_fail, null, false, component);
  }

  public static PgSdkFragmentCreditCardPaymentFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCreditCardPaymentFailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class is created, so view must be the root of a
    // pg_sdk_fragment_credit_card_payment_fail layout for the cast to hold.
    return (PgSdkFragmentCreditCardPaymentFailBinding)bind(component, view, R.layout.pg_sdk_fragment_credit_card_payment_fail);
  }
}
