/*
 * Builds the credit card payment form and wires it to a CreditCardPresenter over a
 * CreditCardViewModel. onCreateView inflates the data-bound layout, copies the order, cart,
 * payment type and callback arguments into the presenter's view model, and restyles the host
 * CreditCardActivity's title bar. Branching on the payment type and on whether bound cards exist,
 * it hides the layouts that do not apply, fills the merchant, amount and period texts, and
 * preselects the first installment option and the first bound card. Text watchers on the card
 * number, expiry and CVV fields revalidate all three inputs after every change and move focus
 * forward when a field is complete. The presenter calls back into the fragment's public hide
 * methods and binding.
 */
package androidx;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;

import callback.SdkCallBack;
import app.payment.enums.CardBrand;
import app.payment.model.CardItem;
import app.payment.model.CartData;
import app.payment.model.InvoiceInfo;
import app.payment.model.PaymentMethodOption;
import app.payment.model.Terminal;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentMethodType;
import tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogHelper;
import tw.com.lanrifen.paymentgatewaykit.core.ui.WebViewUtils;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentGwCreditCardPaymentBinding;

/**
 * The binding, view model and presenter are created in onCreateView and stay null until it runs.
 * The presenter reaches the views through its fragment reference.
 */
public class CreditCardPaymentFragment extends BaseFragment {
    public static final String TAG = CreditCardPaymentFragment.class.getName();
    public PgSdkFragmentGwCreditCardPaymentBinding binding;
    public CreditCardPresenter presenter;
    public CreditCardViewModel viewModel;

    public void focusValidDateEdit() {
        this.binding.cardValidDateEdit.requestFocus();
    }

    /**
     * Like the other hide methods, this sets its layout to View.GONE (8), so the layout takes no
     * space instead of leaving a blank gap.
     */
    public void hideBindingCardLayout() {
        this.binding.bindingCardLayout.setVisibility(8);
    }

    public void hideFlexibleInstallmentLayout() {
        this.binding.flexibleInstallmentLayout.setVisibility(8);
    }

    public void hideInstallmentDescriptionLayout() {
        this.binding.installmentDescriptionLayout.setVisibility(8);
    }

    public void hideNotSupportForeignCardLayout() {
        this.binding.notSupportForeignCardLayout.setVisibility(8);
    }

    public void hideNotSupportInstallmentLayout() {
        this.binding.notSupportInstallmentLayout.setVisibility(8);
    }

    public void hidePeriodicFixedAmountPurchasesLayout() {
        this.binding.periodicFixedAmountPurchasesLayout.setVisibility(8);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Every result goes to the presenter after the superclass call. onCreateView also hands it
        // a built result to preselect an installment option.
        super.onActivityResult(i, i2, intent);
        this.presenter.handleActivityResult(i, i2, intent);
    }

    @Override
    public void onBackPressed() {
        this.presenter.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreate(bundle);
        // attachToParent is false: the root is returned and the framework adds it to the
        // container.
        this.binding = (PgSdkFragmentGwCreditCardPaymentBinding) DataBindingUtil.inflate(layoutInflater, R.layout.pg_sdk_fragment_gw_credit_card_payment, viewGroup, false);
        SecurityHelper.applySecureFlag(getActivity());
        this.viewModel = new CreditCardViewModel();
        // The host must be a CreditCardActivity, or this cast throws ClassCastException.
        this.presenter = new CreditCardPresenter((CreditCardActivity) getActivity(), this, this.viewModel);
        this.binding.setMModel(this.viewModel);
        this.binding.setMPresenter(this.presenter);
        View root = this.binding.getRoot();
        CreditCardPresenter cardPresenter = this.presenter;
        Bundle arguments = getArguments();
        // Each argument is optional here, but orderData, creditCardData and paymentType are
        // dereferenced below with no null check, so onCreateView relies on them being present.
        if (arguments != null) {
            Serializable orderData = arguments.getSerializable("OrderData");
            if (orderData != null) {
                cardPresenter.viewModel.orderData = (InvoiceInfo) orderData;
            }
            Serializable creditCardData = arguments.getSerializable("CreditCardData");
            if (creditCardData != null) {
                cardPresenter.viewModel.creditCardData = (CartData) creditCardData;
            }
            Serializable paymentType = arguments.getSerializable("CreditCardPaymentType");
            if (paymentType != null) {
                cardPresenter.viewModel.paymentType = (PaymentMethodType) paymentType;
            }
            Serializable sdkCallBack = arguments.getSerializable("SDKCallBack");
            if (sdkCallBack != null) {
                cardPresenter.viewModel.sdkCallBack = (SdkCallBack) sdkCallBack;
            }
        }
        cardPresenter.cardScanHelper = new CardScanHelper(cardPresenter.activity);
        CreditCardActivity activity = cardPresenter.activity;
        activity.titleBar.setTitleText(activity.getString(R.string.pg_sdk_credit_card_payment_title));
        activity.titleBar.setTitleTextColor(ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff));
        Drawable backDrawable = ContextCompat.getDrawable(activity, R.drawable.pg_sdk_back_white);
        activity.titleBar.setLeftImage(backDrawable);
        activity.titleBar.setLeftImageVisibility(0);
        activity.setStatusBarColor(Color.parseColor(DeviceHelper.getThemeColor(activity)));
        activity.titleBar.setLeftImageOnClickListener(new CreditCardBackClickListener(cardPresenter));
        // The merchant name shown is orderData.message. The total is formatted from
        // orderData.retryCount, with both extra format arguments passed as null.
        cardPresenter.viewModel.merchantName.set(cardPresenter.viewModel.orderData.message);
        cardPresenter.viewModel.totalAmount.set(AmountFormatter.format(cardPresenter.viewModel.orderData.retryCount, null, null));
        cardPresenter.viewModel.selectedCardText.set(cardPresenter.fragment.getString(R.string.pg_sdk_credit_card_option_input_hint));
        cardPresenter.viewModel.installmentText.set(cardPresenter.fragment.getString(R.string.pg_sdk_credit_card_installment_number_option_input_hint));
        // This reads creditCardData.items, while the later checks use getBoundCardList().
        // With bound cards the choice starts unselected; with none it counts as selected, since
        // the card is keyed in. The preselection below sets it to TRUE when a bound card exists.
        if (cardPresenter.viewModel.creditCardData.items.size() > 0) {
            cardPresenter.viewModel.cardOptionSelected.set(Boolean.FALSE);
        } else {
            cardPresenter.viewModel.cardOptionSelected.set(Boolean.TRUE);
        }
        cardPresenter.viewModel.installmentSelected.set(Boolean.FALSE);
        // Shows the brand icons supported by the current payment type
        PaymentMethodOption[] options = cardPresenter.viewModel.creditCardData.options;
        // Only the first option whose paymentType equals the current one is used. The break after
        // its inner loop ends the search, and if no option matches, no icon is added.
        for (int i = 0; i < options.length; i++) {
            if (options[i].paymentType != cardPresenter.viewModel.paymentType) {
                continue;
            }
            CardBrand[] brands = options[i].cardBrands;
            for (int j = 0; j < brands.length; j++) {
                int iconRes;
                // Brand ordinals 0 to 4 each pick a card type drawable. For any other ordinal, the
                // continue inside the switch moves on to the next brand, so no view is added for
                // it.
                switch (brands[j].ordinal()) {
                    case 0:
                        iconRes = R.drawable.pg_sdk_credit_card_type_visa;
                        break;
                    case 1:
                        iconRes = R.drawable.pg_sdk_credit_card_type_mastercard;
                        break;
                    case 2:
                        iconRes = R.drawable.pg_sdk_credit_card_type_jcb;
                        break;
                    case 3:
                        iconRes = R.drawable.pg_sdk_credit_card_type_ae;
                        break;
                    case 4:
                        iconRes = R.drawable.pg_sdk_credit_card_type_unionpay;
                        break;
                    default:
                        continue;
                }
                CreditCardPaymentFragment fragment = cardPresenter.fragment;
                View view = cardPresenter.createCardTypeView(iconRes);
                fragment.binding.merchantCardType.addView(view);
            }
            break;
        }
        // For periodic fixed amount purchases, creditCardData.shipping holds the period: name is
        // the type code, and minValue and maxValue go into the description text.
        if (cardPresenter.viewModel.paymentType == PaymentMethodType.PERIODIC_FIXED_AMOUNT_PURCHASES) {
            Terminal periodInfo = cardPresenter.viewModel.creditCardData.shipping;
            String periodTypeText;
            // name (the period type) is compared with equals, so a null one throws
            // NullPointerException. Any code other than "D", "M" or "Y" gives an empty unit text.
            if (periodInfo.name.equals("D")) {
                periodTypeText = cardPresenter.fragment.getString(R.string.pg_sdk_credit_card_period_type_day);
            } else if (periodInfo.name.equals("M")) {
                periodTypeText = cardPresenter.fragment.getString(R.string.pg_sdk_credit_card_period_type_month);
            } else if (periodInfo.name.equals("Y")) {
                periodTypeText = cardPresenter.fragment.getString(R.string.pg_sdk_credit_card_period_type_year);
            } else {
                periodTypeText = "";
            }
            // At the largest execution count per period type the text leaves the count out
            String periodText = periodInfo.name.equals("D") && periodInfo.maxValue == 999
                    || periodInfo.name.equals("M") && periodInfo.maxValue == 99
                    || periodInfo.name.equals("Y") && periodInfo.maxValue == 9
                    ? cardPresenter.fragment.getString(R.string.pg_sdk_credit_card_period_type_value2, Integer.valueOf(periodInfo.minValue), periodTypeText)
                    : cardPresenter.fragment.getString(R.string.pg_sdk_credit_card_period_type_value1, Integer.valueOf(periodInfo.minValue), periodTypeText, Integer.valueOf(periodInfo.maxValue));
            // Html.fromHtml turns the markup in the formatted string into styled text for
            // periodDescription.
            cardPresenter.viewModel.periodDescription.set(Html.fromHtml(periodText));
        }
        // Hides the sections the payment type does not use. Ordinal 1 keeps the installment and
        // description layouts. Ordinal 2 keeps the installment and flexible installment layouts
        // but hides the description and support bank list. Ordinal 3 keeps only the periodic
        // layout. Ordinals 0 and 4 hide all four, and any other ordinal hides nothing.
        switch (cardPresenter.viewModel.paymentType.ordinal()) {
            case 1:
                cardPresenter.fragment.hideFlexibleInstallmentLayout();
                cardPresenter.fragment.hidePeriodicFixedAmountPurchasesLayout();
                break;
            case 2:
                cardPresenter.fragment.hideInstallmentDescriptionLayout();
                cardPresenter.fragment.binding.flexibleInstallmentSupportBankLayout.setVisibility(8);
                cardPresenter.fragment.hidePeriodicFixedAmountPurchasesLayout();
                break;
            case 3:
                cardPresenter.fragment.binding.installmentLayout.setVisibility(8);
                cardPresenter.fragment.hideInstallmentDescriptionLayout();
                cardPresenter.fragment.hideFlexibleInstallmentLayout();
                break;
            case 0:
            case 4:
                cardPresenter.fragment.binding.installmentLayout.setVisibility(8);
                cardPresenter.fragment.hideInstallmentDescriptionLayout();
                cardPresenter.fragment.hideFlexibleInstallmentLayout();
                cardPresenter.fragment.hidePeriodicFixedAmountPurchasesLayout();
                break;
            default:
                break;
        }
        // With bound cards, the key-in number and CVV layouts and both not-supported notices are
        // hidden and the card list stays. Without them, the card list is hidden, key-in input is
        // set up, and only the installment notice is hidden, so the foreign card notice keeps its
        // visibility.
        if (cardPresenter.getBoundCardList().size() > 0) {
            cardPresenter.fragment.binding.keyinCardInfoLayout.setVisibility(8);
            cardPresenter.fragment.binding.keyinCardCvv2Layout.setVisibility(8);
            cardPresenter.fragment.hideNotSupportForeignCardLayout();
            cardPresenter.fragment.hideNotSupportInstallmentLayout();
        } else {
            cardPresenter.fragment.binding.cardListLayout.setVisibility(8);
            cardPresenter.initKeyInCardInput();
            cardPresenter.fragment.hideNotSupportInstallmentLayout();
        }
        // The binding card option is offered only when no card is bound and creditCardData.enabled
        // is true. The second refreshCardInputState argument is true exactly when bound cards
        // exist.
        if (cardPresenter.getBoundCardList().size() > 0) {
            cardPresenter.fragment.hideBindingCardLayout();
            cardPresenter.refreshCardInputState(false, true);
        } else if (cardPresenter.viewModel.creditCardData.enabled) {
            cardPresenter.showBindingCardOption();
            cardPresenter.refreshCardInputState(false, false);
        } else {
            cardPresenter.fragment.hideBindingCardLayout();
            cardPresenter.refreshCardInputState(false, false);
        }
        // The bonus rule layout is visible only for PaymentMethodType.ONE with
        // creditCardData.active set; it is gone in every other case.
        if (cardPresenter.viewModel.creditCardData.active && cardPresenter.viewModel.paymentType == PaymentMethodType.ONE) {
            cardPresenter.fragment.binding.ruleOfBonusLayout.setVisibility(0);
        } else {
            cardPresenter.fragment.binding.ruleOfBonusLayout.setVisibility(8);
        }
        // determineButton starts disabled, before either preselection below runs.
        cardPresenter.fragment.binding.determineButton.setEnabled(false);
        ArrayList installmentOptions;
        // Ordinal 1 takes the regular installment options and ordinal 2 the flexible ones, the
        // same two types that kept an installment section above. Every other type skips the
        // installment preselection.
        switch (cardPresenter.viewModel.paymentType.ordinal()) {
            case 1:
                installmentOptions = cardPresenter.getInstallmentOptions();
                break;
            case 2:
                installmentOptions = cardPresenter.getFlexibleInstallmentOptions();
                break;
            default:
                installmentOptions = null;
                break;
        }
        // Preselects the first installment option as if it had been picked from the spinner
        if (installmentOptions != null && installmentOptions.size() >= 1) {
            Intent intent = new Intent();
            // The first option's key and value are cast to String, so options holding other types
            // throw ClassCastException. AbstractMap.SimpleEntry is Serializable, so putExtra
            // stores it as a Serializable extra.
            intent.putExtra("SpinnerActivity.Result_Data",
                    new AbstractMap.SimpleEntry<>((String) ((Map.Entry) installmentOptions.get(0)).getKey(),
                            (String) ((Map.Entry) installmentOptions.get(0)).getValue()));
            // -1 is Activity.RESULT_OK.
            cardPresenter.handleActivityResult(1202, -1, intent);
        }
        // Preselects the first bound card
        if (cardPresenter.getBoundCardList().size() > 0) {
            // Each bound card entry pairs a key, matched against CardItem.id, with a value used as
            // the shown card text.
            Map.Entry<String, String> entry = (Map.Entry<String, String>) cardPresenter.getBoundCardList().get(0);
            if (entry != null) {
                // selectedCard is cleared first. If no item in creditCardData.items has the
                // entry's id, it stays null and brand keeps its earlier value.
                cardPresenter.viewModel.selectedCard = null;
                cardPresenter.viewModel.selectedCardText.set(entry.getValue());
                cardPresenter.viewModel.optionKey.set(entry.getKey());
                cardPresenter.viewModel.cardOptionSelected.set(Boolean.TRUE);
                ArrayList<CardItem> boundCards = cardPresenter.viewModel.creditCardData.items;
                for (int i = 0; i < boundCards.size(); i++) {
                    if (boundCards.get(i).id.equals(entry.getKey())) {
                        cardPresenter.viewModel.selectedCard = boundCards.get(i);
                        cardPresenter.viewModel.brand.set(boundCards.get(i).brand);
                        break;
                    }
                }
                // The refresh and completeness calls run only after selectedCard and brand are
                // settled, so they see the preselected card.
                cardPresenter.refreshSelectedCard();
                cardPresenter.refreshCardBrand();
                cardPresenter.checkInputComplete();
            }
        }
        EditText editText = this.binding.cardNumberEdit;
        editText.addTextChangedListener(new CardNumberTextWatcher(editText, this.presenter.getMaxCardNumberLength()) {
            @Override
            public void onInputComplete() {
                CreditCardPresenter cardPresenter = CreditCardPaymentFragment.this.presenter;
                // Ordinals 1 and 2 are the installment types. For every other type, a complete
                // number moves focus to the expiry field. For these two, focus stays on the number
                // field and a CardBinQueryTask may start.
                int ordinal = cardPresenter.viewModel.paymentType.ordinal();
                if (ordinal != 1 && ordinal != 2) {
                    cardPresenter.fragment.focusValidDateEdit();
                } else {
                    String cardNumber = cardPresenter.viewModel.cardNumber.get();
                    if (cardNumber != null) {
                        // findAll with [0-9]* collects the digit runs, and joining them drops
                        // separators. For example, "4111 1111 1111 1111" becomes
                        // "4111111111111111", and its first nine digits "411111111" are sent. With
                        // fewer than nine digits, nothing happens.
                        ArrayList<String> parts = RegexUtil.findAll("[0-9]*", cardNumber);
                        StringBuilder builder = new StringBuilder();
                        for (String part : parts) {
                            builder.append(part);
                        }
                        String digits = builder.toString();
                        // Installment types submit the first nine digits in the background
                        if (digits.length() >= 9) {
                            String cardPrefix = digits.substring(0, 9);
                            // The loading dialog is shown before the task is submitted to the
                            // presenter's executor, and the task is given the dialog.
                            ProgressDialog dialog = LoadingDialogHelper.createLoadingDialog(cardPresenter.activity);
                            dialog.show();
                            cardPresenter.executor.submit(new CardBinQueryTask(cardPresenter, cardPrefix, dialog));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each watcher revalidates all three inputs. The edited field is read from its own
                // EditText, and the other two come from the view model, with null replaced by an
                // empty string.
                CreditCardPaymentFragment.this.presenter.validateCardInput(CreditCardPaymentFragment.this.binding.cardNumberEdit.getText().toString(), CreditCardPaymentFragment.this.presenter.viewModel.cardValidDate.get() != null ? CreditCardPaymentFragment.this.presenter.viewModel.cardValidDate.get() : "", CreditCardPaymentFragment.this.presenter.viewModel.cardCvv.get() != null ? CreditCardPaymentFragment.this.presenter.viewModel.cardCvv.get() : "");
            }
        });
        EditText editText2 = this.binding.cardValidDateEdit;
        editText2.addTextChangedListener(new ValidDateTextWatcher(editText2, 5) {
            @Override
            public void onInputComplete() {
                CreditCardPaymentFragment.this.binding.cardCvvEdit.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Here the expiry comes from its EditText, and the number and CVV come from the
                // view model.
                CreditCardPaymentFragment.this.presenter.validateCardInput(CreditCardPaymentFragment.this.presenter.viewModel.cardNumber.get() != null ? CreditCardPaymentFragment.this.presenter.viewModel.cardNumber.get() : "", CreditCardPaymentFragment.this.binding.cardValidDateEdit.getText().toString(), CreditCardPaymentFragment.this.presenter.viewModel.cardCvv.get() != null ? CreditCardPaymentFragment.this.presenter.viewModel.cardCvv.get() : "");
            }
        });
        EditText editText3 = this.binding.cardCvvEdit;
        // The CVV watcher gets the maximum card number length and the optionKey, cardNumber and
        // brand observables. Its completion hook is empty, so focus stays on the CVV field.
        editText3.addTextChangedListener(new CvvTextWatcher(editText3, this.presenter.getMaxCardNumberLength(), this.viewModel.optionKey, this.viewModel.cardNumber, this.viewModel.brand) {
            @Override
            public void afterTextChanged(Editable editable) {
                CreditCardPaymentFragment.this.presenter.validateCardInput(CreditCardPaymentFragment.this.presenter.viewModel.cardNumber.get() != null ? CreditCardPaymentFragment.this.presenter.viewModel.cardNumber.get() : "", CreditCardPaymentFragment.this.presenter.viewModel.cardValidDate.get() != null ? CreditCardPaymentFragment.this.presenter.viewModel.cardValidDate.get() : "", CreditCardPaymentFragment.this.binding.cardCvvEdit.getText().toString());
            }

            @Override
            public void onInputComplete() {}
        });
        this.binding.imgScanning.setVisibility(8);
        // 1 is View.LAYER_TYPE_SOFTWARE, so the note WebView is drawn in software.
        this.binding.wvNote.setLayerType(1, null);
        // The note is HTML text looked up under "TextCreditCardBonusConfirmNote".
        WebViewUtils.loadHtml(this.binding.wvNote, TextProvider.getText(getContext(), "TextCreditCardBonusConfirmNote"));
        return root;
    }
}
