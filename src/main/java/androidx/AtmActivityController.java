package androidx;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.core.atm.ATMPaymentActivity;

/** Controller of ATMPaymentActivity: its model, the worker thread and the gateway client. */
public class AtmActivityController {
    public final ATMPaymentActivity a;
    public final AtmActivityModel b;
    public final ExecutorService c = Executors.newSingleThreadExecutor();
    public PaymentGatewayClient d;

    public AtmActivityController(ATMPaymentActivity activity, AtmActivityModel model) {
        this.a = activity;
        this.b = model;
    }
}
