package androidx;

import tw.com.lanrifen.paymentgatewaykit.core.atm.ATMPaymentActivity;

/** Presenter of the ATM result screen: back (or the button) returns the gateway's answer to the store. */
public class AtmResultPresenter {
    public final ATMPaymentActivity activity;
    public final AtmResultFragment fragment;
    public final AtmResultViewModel viewModel;

    public AtmResultPresenter(ATMPaymentActivity activity, AtmResultFragment fragment, AtmResultViewModel viewModel) {
        this.activity = activity;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    public void onBackPressed() {
        activity.finishWithResult(new PaymentResultConverter().jsonToSerializable(viewModel.atmResult.address, 2));
    }
}
