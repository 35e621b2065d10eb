/*
 * Binds the credit-card payment success layout to a model and a presenter. Callers obtain a
 * binding from the static inflate or bind factories, which hand the layout resource to
 * ViewDataBinding to build the concrete subclass. That subclass implements the abstract setters so
 * that replacing the model or the presenter schedules a rebind. Besides the button container and
 * the scroll view, the amount text view is exposed as a field, and the implementation writes the
 * model's amount string into it.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.PaymentSuccessPresenter;
import androidx.PaymentSuccessModel;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkFragmentCreditCardPaymentSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Assigning this public field directly skips the dirty flag, so the amount shown is refreshed
   * only when the model is set through setMModel.
   */
  @Bindable
  public PaymentSuccessModel mMModel;

  @Bindable
  public PaymentSuccessPresenter mMPresenter;

  /**
   * The subclass passes 1 for _localFieldCount, covering the single observable it registers, the
   * model's amountText.
   */
  public PgSdkFragmentCreditCardPaymentSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountText, LinearLayout btnLayout, ScrollView scrollView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
  }

  public abstract void setMModel(@Nullable PaymentSuccessModel mModel);

  @Nullable
  public PaymentSuccessModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable PaymentSuccessPresenter mPresenter);

  @Nullable
  public PaymentSuccessPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCreditCardPaymentSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PgSdkFragmentCreditCardPaymentSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCreditCardPaymentSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentCreditCardPaymentSuccessBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_credit_card_payment_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCreditCardPaymentSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentCreditCardPaymentSuccessBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_credit_card_payment_success, null, false, component);
  }

  public static PgSdkFragmentCreditCardPaymentSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCreditCardPaymentSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a pg_sdk_fragment_credit_card_payment_success layout, because the
    // layout id picks the binding class that the cast expects.
    return (PgSdkFragmentCreditCardPaymentSuccessBinding)bind(component, view, R.layout.pg_sdk_fragment_credit_card_payment_success);
  }
}
