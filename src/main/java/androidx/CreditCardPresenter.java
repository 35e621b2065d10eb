/*
 * Turns the card screen's inputs into view-model state and a payment request. Picker results and
 * typed card fields are written to the shared CreditCardViewModel. After that, refreshSelectedCard
 * and refreshCardBrand decide which layouts show, and checkInputComplete decides whether
 * determineButton is enabled. A payment builds a CardInfo from either a bound card's token or the
 * keyed-in number. It then queues a CardPaymentTask on the presenter's own single-thread executor
 * behind a loading dialog. queryCardBin makes a blocking gateway call, so it must run off the UI
 * thread, and it posts its view changes back.
 */
package androidx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.payment.enums.CardBrand;
import app.payment.model.CardItem;
import app.payment.model.GroupInfo;
import app.payment.model.PaymentMethodOption;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetCardKind;
import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;
import input.FieldType;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentMethodType;
import tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogHelper;

/**
 * Presenter of the card payment screen: card and installment choices (pickers answer with request codes 1201
 * and 1202), the card form check that enables the button, the card BIN query for installments, and the payment.
 */
public class CreditCardPresenter {
    public final CreditCardActivity activity;
    public final CreditCardPaymentFragment fragment;
    public final CreditCardViewModel viewModel;
    /**
     * With one worker thread, queued payment tasks run one at a time, in the order they were
     * submitted, away from the UI thread.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final PaymentGatewayClient client;
    public CardScanHelper cardScanHelper;

    public CreditCardPresenter(CreditCardActivity activity, CreditCardPaymentFragment fragment, CreditCardViewModel viewModel) {
        this.activity = activity;
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.client = new PaymentGatewayClient(activity);
    }

    public void onBackPressed() {
        activity.finishWithResult(new PaymentResultConverter().cancel());
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        fragment.a.a = false;
        // A cancelled picker or one without data returns before anything changes, so the earlier
        // choice and the button state stay as they were.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The key is matched against card ids for request 1201 and against installment ids written
        // as text for 1202. The value is the label shown.
        Map.Entry<String, String> entry = (Map.Entry<String, String>) data.getSerializableExtra("SpinnerActivity.Result_Data");
        if (entry == null) {
            return;
        }
        if (requestCode == 1201) {
            // Cleared first so that a key matching no card, such as an empty id, leaves no bound
            // card chosen. isBoundCardSelected is then false and refreshSelectedCard shows the
            // key-in form.
            viewModel.selectedCard = null;
            viewModel.selectedCardText.set(entry.getValue());
            viewModel.optionKey.set(entry.getKey());
            viewModel.cardOptionSelected.set(Boolean.TRUE);
            // The loop stops at the first card whose id matches, so with duplicate ids the
            // earliest card wins.
            for (CardItem card : viewModel.creditCardData.items) {
                if (card.id.equals(entry.getKey())) {
                    viewModel.selectedCard = card;
                    viewModel.brand.set(card.brand);
                    break;
                }
            }
            refreshSelectedCard();
            refreshCardBrand();
        } else if (requestCode == 1202) {
            // The list is bonusPlans for FLEXIBLE_INSTALLMENT and installments for any other type.
            // There is no break, so with duplicate ids the last match is kept.
            for (GroupInfo group : viewModel.paymentType == PaymentMethodType.FLEXIBLE_INSTALLMENT
                    ? viewModel.creditCardData.bonusPlans : viewModel.creditCardData.installments) {
                if (String.valueOf(group.id).equals(entry.getKey())) {
                    viewModel.selectedInstallment = group;
                }
            }
            viewModel.installmentNumber.set(entry.getKey());
            viewModel.installmentText.set(entry.getValue());
            viewModel.installmentSelected.set(Boolean.TRUE);
        }
        // Runs after either request code, so the button follows the new choice.
        checkInputComplete();
    }

    public View createCardTypeView(int iconRes) {
        ImageView view = new ImageView(activity);
        view.setImageResource(iconRes);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** The bound cards as (card id, label); the last entry, with an empty id, is "another card". */
    public ArrayList<Map.Entry<String, String>> getBoundCardList() {
        ArrayList<Map.Entry<String, String>> list = new ArrayList<>();
        if (viewModel.creditCardData.items != null) {
            for (CardItem card : viewModel.creditCardData.items) {
                list.add(new AbstractMap.SimpleEntry<>(card.id, card.title));
            }
        }
        return list;
    }

    public ArrayList<Map.Entry<String, String>> getInstallmentOptions() {
        return stageOptions(viewModel.creditCardData.installments);
    }

    public ArrayList<Map.Entry<String, String>> getFlexibleInstallmentOptions() {
        return stageOptions(viewModel.creditCardData.bonusPlans);
    }

    /** The text of an installment choice, e.g. "6 期". */
    public String getStageText(GroupInfo group) {
        return group.id + " " + activity.getString(R.string.pg_sdk_credit_card_installment_number_option_number);
    }

    /**
     * Keys are String.valueOf(group.id), the same text handleActivityResult compares against. A
     * null list gives an empty list.
     */
    private ArrayList<Map.Entry<String, String>> stageOptions(ArrayList<GroupInfo> groups) {
        ArrayList<Map.Entry<String, String>> list = new ArrayList<>();
        if (groups != null) {
            for (GroupInfo group : groups) {
                list.add(new AbstractMap.SimpleEntry<>(String.valueOf(group.id), getStageText(group)));
            }
        }
        return list;
    }

    public void initKeyInCardInput() {
        // Both layouts are shown whatever has been chosen, and a later refreshSelectedCard may
        // hide them again.
        fragment.binding.keyinCardInfoLayout.setVisibility(View.VISIBLE);
        fragment.binding.keyinCardCvv2Layout.setVisibility(View.VISIBLE);
    }

    /** bindCard: the "remember this card" choice; hasBoundCards: the form follows the chosen bound card. */
    public void refreshCardInputState(boolean bindCard, boolean hasBoundCards) {
        viewModel.bindCard.set(bindCard);
        // Visibility is refreshed only when bound cards exist. The bind choice is stored either
        // way.
        if (hasBoundCards) {
            refreshSelectedCard();
        }
    }

    public void showBindingCardOption() {
        fragment.binding.bindingCardLayout.setVisibility(View.VISIBLE);
    }

    /** Whether a bound card (not "another card") is chosen. */
    public boolean isBoundCardSelected() {
        // A card with a null or empty id counts as not bound and is treated as a keyed-in card.
        return viewModel.selectedCard != null && viewModel.selectedCard.id != null && !viewModel.selectedCard.id.isEmpty();
    }

    /** A bound card needs only its CVV; "another card" is keyed in and may be bound. */
    public void refreshSelectedCard() {
        boolean bound = isBoundCardSelected();
        // With no card option chosen yet, both layouts are hidden. With a bound card, only the CVV
        // shows. With a key-in choice, both show.
        fragment.binding.keyinCardInfoLayout.setVisibility(bound || !Boolean.TRUE.equals(viewModel.cardOptionSelected.get()) ? View.GONE : View.VISIBLE);
        fragment.binding.keyinCardCvv2Layout.setVisibility(Boolean.TRUE.equals(viewModel.cardOptionSelected.get()) ? View.VISIBLE : View.GONE);
        // Binding is offered only when the feature is enabled and the card is being keyed in.
        if (viewModel.creditCardData.enabled && !bound) {
            showBindingCardOption();
        } else {
            fragment.hideBindingCardLayout();
        }
    }

    /** The brand of the chosen bound card or of the number keyed in; a brand the merchant does not take is pointed out. */
    public void refreshCardBrand() {
        // A bound card's brand comes from its record. Otherwise the brand is detected from the
        // digits of the typed number.
        CardBrand brand = isBoundCardSelected() ? viewModel.selectedCard.brand
                : PaymentUiMapper.detectCardType(digits(viewModel.cardNumber.get()), null);
        viewModel.brand.set(brand);
        // UNKNOWN counts as supported, so the warning stays hidden while a number is partial. When
        // no option matches, the list is empty and any recognised brand shows the warning.
        boolean supported = brand == CardBrand.UNKNOWN || Arrays.asList(supportedBrands()).contains(brand);
        fragment.binding.notSupportForeignCardLayout.setVisibility(supported ? View.GONE : View.VISIBLE);
    }

    /** Whether the current payment type takes foreign cards. */
    public boolean isForeignCardAllowed() {
        // The first option whose paymentType matches decides the answer. If none matches, the
        // answer is false.
        for (PaymentMethodOption option : viewModel.creditCardData.options) {
            if (option.paymentType == viewModel.paymentType) {
                return option.enabled;
            }
        }
        return false;
    }

    private CardBrand[] supportedBrands() {
        for (PaymentMethodOption option : viewModel.creditCardData.options) {
            // A matching option with null cardBrands is skipped, so a later matching option may
            // supply the list.
            if (option.paymentType == viewModel.paymentType && option.cardBrands != null) {
                return option.cardBrands;
            }
        }
        return new CardBrand[0];
    }

    public int getMaxCardNumberLength() {
        return 16;
    }

    public void validateCardInput(String cardNumber, String validDate, String cvv) {
        viewModel.cardNumber.set(cardNumber);
        viewModel.cardValidDate.set(validDate);
        viewModel.cardCvv.set(cvv);
        refreshCardBrand();
        checkInputComplete();
    }

    /** The button is enabled once the card (bound with its CVV, or a full number, a valid date and a CVV) and the installment, where asked, are given. */
    public void checkInputComplete() {
        // The CVV must be exactly this long. For example, "123" is not complete for an AMEX card,
        // but it is complete for any other brand.
        int cvvLength = viewModel.brand.get() == CardBrand.AMEX ? 4 : 3;
        boolean cvvDone = viewModel.cardCvv.get() != null && viewModel.cardCvv.get().length() == cvvLength;
        // At least 14 digits are needed once non-digits are dropped, so "4111 1111 1111 11"
        // passes. This is computed even for a bound card, but it is used only when no bound card
        // is chosen.
        viewModel.cardInputComplete.set(digits(viewModel.cardNumber.get()).length() >= 14
                && DateValidator.isValid(FieldType.cardExpirationDate, viewModel.cardValidDate.get()) && cvvDone);
        boolean cardDone = isBoundCardSelected() ? cvvDone : viewModel.cardInputComplete.get();
        // An installment choice is required only for INSTALLMENT and FLEXIBLE_INSTALLMENT.
        boolean installmentDone = (viewModel.paymentType != PaymentMethodType.INSTALLMENT
                && viewModel.paymentType != PaymentMethodType.FLEXIBLE_INSTALLMENT)
                || Boolean.TRUE.equals(viewModel.installmentSelected.get());
        fragment.binding.determineButton.setEnabled(cardDone && installmentDone);
    }

    /** Pays with the chosen bound card (its pay token) and the CVV. */
    public void payWithBoundCard(String cardToken, int stages, String cvv, int bindCard, int flexibleStages) {
        // No number or expiry is sent, only the token and the CVV. The two stage counts are added
        // into one.
        pay(new CardInfo(cardToken, null, null, cvv), stages + flexibleStages);
    }

    /** Pays with the card keyed in (number, MM/YY, CVV); bindCard follows the "remember this card" choice. */
    public void payWithCard(String cardNumber, String validDate, String cvv, int stages, int flexibleStages) {
        // The slash is removed, then two characters are taken for the month and the next two for
        // the year: "03/27" becomes "0327", giving "03" and "27". Fewer than four characters left
        // throws StringIndexOutOfBoundsException.
        String date = validDate.replace("/", "");
        CardInfo card = new CardInfo(digits(cardNumber), date.substring(0, 2), date.substring(2, 4), cvv,
                Boolean.TRUE.equals(viewModel.bindCard.get()) ? 1 : 0);
        pay(card, stages + flexibleStages);
    }

    private void pay(CardInfo card, int stages) {
        // The dialog is shown on the calling thread before the task is queued, then handed to the
        // task.
        ProgressDialog dialog = LoadingDialogHelper.createLoadingDialog(activity);
        dialog.show();
        executor.submit(new CardPaymentTask(activity, client, viewModel.orderData, card, stages, viewModel.paymentType,
                viewModel.sdkCallBack, dialog));
    }

    /** Asks the gateway whether the card with this BIN (first nine digits) takes installments; runs on the worker thread. */
    public static void queryCardBin(CreditCardPresenter presenter, String cardPrefix) throws Exception {
        // The enum constant's name is sent as PaymentType, for example "INSTALLMENT".
        String json = "{\"CardBin\":\"" + cardPrefix + "\",\"PaymentType\":\"" + presenter.viewModel.paymentType.name() + "\"}";
        // execute() is a blocking call, so this must not run on the UI thread. Its failures reach
        // the caller through throws.
        ResGetCardKind reply = ServiceFactory.create(presenter.activity, ApiConstants.Server.ecpg)
                .getCardKind(RequestBody.create(json, MediaType.parse("application/json"))).execute().body();
        // A null body or any RtnCode other than 1 counts as not supporting installments.
        boolean supported = reply != null && reply.RtnCode == 1;
        presenter.activity.runOnUiThread(() -> {
            presenter.fragment.binding.notSupportInstallmentLayout.setVisibility(supported ? View.GONE : View.VISIBLE);
            if (!supported) {
                // The button is turned off here, and a later checkInputComplete can turn it on
                // again.
                presenter.fragment.binding.determineButton.setEnabled(false);
            } else {
                presenter.fragment.focusValidDateEdit();
            }
        });
    }

    private static String digits(String text) {
        // Null gives "", so the length checks see zero digits. "4111-1111" becomes "41111111".
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }
}
