package androidx;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;

/** Presenter of the UnionPay screen: its button submits the UnionPay token on the worker thread (dv0). */
public class ev0 {
    public final CreditCardActivity a;
    public final ts0 b;
    public final wt0 c;
    public final ExecutorService d = Executors.newSingleThreadExecutor();
    public final PaymentGatewayClient e;

    public ev0(CreditCardActivity activity, ts0 fragment, wt0 model) {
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
