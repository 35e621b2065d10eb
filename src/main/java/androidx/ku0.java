package androidx;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;

/** Controller of CreditCardActivity: its model, the worker thread and the gateway client. */
public class ku0 {
    public final CreditCardActivity a;
    public final st0 b;
    public final ExecutorService c = Executors.newSingleThreadExecutor();
    public PaymentGatewayClient d;

    public ku0(CreditCardActivity activity, st0 model) {
        this.a = activity;
        this.b = model;
    }
}
