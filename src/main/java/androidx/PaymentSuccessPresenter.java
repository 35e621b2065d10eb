package androidx;

import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;

/** Presenter of the card payment success screen: its button and back return the gateway's answer to the store. */
public class PaymentSuccessPresenter {
    public final CreditCardActivity activity;
    public final PaymentSuccessFragment fragment;
    public final PaymentSuccessModel model;

    public PaymentSuccessPresenter(CreditCardActivity activity, PaymentSuccessFragment fragment, PaymentSuccessModel model) {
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
