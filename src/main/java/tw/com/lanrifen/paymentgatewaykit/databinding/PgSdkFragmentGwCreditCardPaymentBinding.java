/*
 * Declares the abstract binding for the pg_sdk_fragment_gw_credit_card_payment layout. It holds
 * final references to the card-entry, installment, notice and button views, plus the included
 * store-info binding and two bindable variables, a CreditCardViewModel and a CreditCardPresenter.
 * The static inflate and bind methods all pass this layout id to ViewDataBinding and use the
 * default binding component when none is given. A concrete subclass supplies the view references
 * through the constructor and implements the two setters.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.CreditCardPresenter;
import androidx.CreditCardViewModel;

public abstract class PgSdkFragmentGwCreditCardPaymentBinding extends ViewDataBinding {
  public final RelativeLayout bindingCardExclamationMarkLayout;

  public final LinearLayout bindingCardLayout;

  public final LinearLayout btnLayout;

  public final EditText cardCvvEdit;

  public final TextView cardCvvId;

  public final LinearLayout cardCvvIdLayout;

  public final ImageView cardCvvImg;

  public final LinearLayout cardListLayout;

  public final EditText cardNumberEdit;

  public final TextView cardNumberId;

  public final LinearLayout cardNumberIdLayout;

  public final EditText cardValidDateEdit;

  public final TextView cardValidDateId;

  public final LinearLayout cardValidDateIdLayout;

  public final Button determineButton;

  public final ImageView exclamationMarkImg;

  public final TextView flexibleInstallmentExampleText;

  public final LinearLayout flexibleInstallmentLayout;

  public final TextView flexibleInstallmentServiceIntroductionText;

  public final LinearLayout flexibleInstallmentSupportBankLayout;

  public final ImageView imgScanning;

  public final LinearLayout installmentDescriptionLayout;

  public final LinearLayout installmentLayout;

  public final LinearLayout keyinCardCvv2Layout;

  public final LinearLayout keyinCardInfoLayout;

  public final LinearLayout merchantCardType;

  public final LinearLayout notSupportForeignCardLayout;

  public final LinearLayout notSupportInstallmentLayout;

  public final LinearLayout periodicFixedAmountPurchasesLayout;

  public final FrameLayout ruleOfBonusLayout;

  public final ScrollView scrollView1;

  /**
   * The included store-info layout has its own binding object, so its views are reached through
   * this binding rather than as fields here.
   */
  public final PgSdkLayoutStoreInfoBinding storeInfo;

  public final WebView wvNote;

  @Bindable
  public CreditCardViewModel mMModel;

  /**
   * Like the model, this stays null until setMPresenter runs.
   */
  @Bindable
  public CreditCardPresenter mMPresenter;

  /**
   * Parameters come in alphabetical order of the field names and each is stored once. Many
   * neighbours share a type, so swapped arguments still compile but bind the wrong views.
   * _localFieldCount tells the superclass how many observable slots will be registered.
   */
  public PgSdkFragmentGwCreditCardPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bindingCardExclamationMarkLayout,
      LinearLayout bindingCardLayout, LinearLayout btnLayout, EditText cardCvvEdit,
      TextView cardCvvId, LinearLayout cardCvvIdLayout, ImageView cardCvvImg,
      LinearLayout cardListLayout, EditText cardNumberEdit, TextView cardNumberId,
      LinearLayout cardNumberIdLayout, EditText cardValidDateEdit, TextView cardValidDateId,
      LinearLayout cardValidDateIdLayout, Button determineButton, ImageView exclamationMarkImg,
      TextView flexibleInstallmentExampleText, LinearLayout flexibleInstallmentLayout,
      TextView flexibleInstallmentServiceIntroductionText,
      LinearLayout flexibleInstallmentSupportBankLayout, ImageView imgScanning,
      LinearLayout installmentDescriptionLayout, LinearLayout installmentLayout,
      LinearLayout keyinCardCvv2Layout, LinearLayout keyinCardInfoLayout,
      LinearLayout merchantCardType, LinearLayout notSupportForeignCardLayout,
      LinearLayout notSupportInstallmentLayout, LinearLayout periodicFixedAmountPurchasesLayout,
      FrameLayout ruleOfBonusLayout, ScrollView scrollView1, PgSdkLayoutStoreInfoBinding storeInfo,
      WebView wvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingCardExclamationMarkLayout = bindingCardExclamationMarkLayout;
    this.bindingCardLayout = bindingCardLayout;
    this.btnLayout = btnLayout;
    this.cardCvvEdit = cardCvvEdit;
    this.cardCvvId = cardCvvId;
    this.cardCvvIdLayout = cardCvvIdLayout;
    this.cardCvvImg = cardCvvImg;
    this.cardListLayout = cardListLayout;
    this.cardNumberEdit = cardNumberEdit;
    this.cardNumberId = cardNumberId;
    this.cardNumberIdLayout = cardNumberIdLayout;
    this.cardValidDateEdit = cardValidDateEdit;
    this.cardValidDateId = cardValidDateId;
    this.cardValidDateIdLayout = cardValidDateIdLayout;
    this.determineButton = determineButton;
    this.exclamationMarkImg = exclamationMarkImg;
    this.flexibleInstallmentExampleText = flexibleInstallmentExampleText;
    this.flexibleInstallmentLayout = flexibleInstallmentLayout;
    this.flexibleInstallmentServiceIntroductionText = flexibleInstallmentServiceIntroductionText;
    this.flexibleInstallmentSupportBankLayout = flexibleInstallmentSupportBankLayout;
    this.imgScanning = imgScanning;
    this.installmentDescriptionLayout = installmentDescriptionLayout;
    this.installmentLayout = installmentLayout;
    this.keyinCardCvv2Layout = keyinCardCvv2Layout;
    this.keyinCardInfoLayout = keyinCardInfoLayout;
    this.merchantCardType = merchantCardType;
    this.notSupportForeignCardLayout = notSupportForeignCardLayout;
    this.notSupportInstallmentLayout = notSupportInstallmentLayout;
    this.periodicFixedAmountPurchasesLayout = periodicFixedAmountPurchasesLayout;
    this.ruleOfBonusLayout = ruleOfBonusLayout;
    this.scrollView1 = scrollView1;
    this.storeInfo = storeInfo;
    this.wvNote = wvNote;
  }

  /**
   * Implemented by the concrete binding.
   */
  public abstract void setMModel(CreditCardViewModel mModel);

  public CreditCardViewModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(CreditCardPresenter mPresenter);

  public CreditCardPresenter getMPresenter() {
    return mMPresenter;
  }

  /**
   * Goes through the two-argument overload with no parent and no attach, so the root's layout
   * parameters are not resolved against any parent.
   */
  public static PgSdkFragmentGwCreditCardPaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to the four-argument overload with the default component; when attachToRoot is true,
   * the inflated root is added to root.
   */
  public static PgSdkFragmentGwCreditCardPaymentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated in favour of the overloads without a component; every inflate path ends here
   * or in the two-argument variant, and both call inflateInternal with this layout id.
   */
  @Deprecated
  public static PgSdkFragmentGwCreditCardPaymentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PgSdkFragmentGwCreditCardPaymentBinding>inflateInternal(inflater, tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_gw_credit_card_payment, root, attachToRoot, component);
  }

  @Deprecated
  public static PgSdkFragmentGwCreditCardPaymentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PgSdkFragmentGwCreditCardPaymentBinding>inflateInternal(inflater, tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_gw_credit_card_payment, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static PgSdkFragmentGwCreditCardPaymentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentGwCreditCardPaymentBinding bind(View view,
      Object component) {
    // The cast relies on view being the root of this layout.
    return (PgSdkFragmentGwCreditCardPaymentBinding)bind(component, view, tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_gw_credit_card_payment);
  }
}
