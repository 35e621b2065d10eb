package androidx;

import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;

/** Presenter of the card payment failure screen: its button and back return the gateway's answer to the store. */
public class PaymentFailPresenter {
    public final CreditCardActivity activity;
    public final CreditCardPaymentFailFragment fragment;
    public final PaymentFailModel model;

    public PaymentFailPresenter(CreditCardActivity activity, CreditCardPaymentFailFragment fragment, PaymentFailModel model) {
        this.activity = activity;
        this.fragment = fragment;
        this.model = model;
    }

    public void onButtonClick() {
        goBack();
    }

    public void goBack() {
        activity.finishWithResult(new PaymentResultConverter().jsonToSerializable(model.creditCardResult.unit, 1));
    }
}
