package androidx;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;

/** Presenter of the UnionPay screen: its button submits the UnionPay token on the worker thread (UnionPayConfirmTask). */
public class UnionPayPresenter {
    public final CreditCardActivity a;
    public final UnionPayFragment b;
    public final UnionPayModel c;
    public final ExecutorService d = Executors.newSingleThreadExecutor();
    public final PaymentGatewayClient e;

    public UnionPayPresenter(CreditCardActivity activity, UnionPayFragment fragment, UnionPayModel model) {
        this.a = activity;
        this.b = fragment;
        this.c = model;
        this.e = new PaymentGatewayClient(activity);
    }

    /** Back leaves the payment unpaid. */
    public void a() {
        a.finishWithResult(new PaymentResultConverter().cancel());
    }
}
