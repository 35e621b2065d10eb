package androidx;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.core.atm.ATMPaymentActivity;

/** Controller of ATMPaymentActivity: its model, the worker thread and the gateway client. */
public class zr0 {
    public final ATMPaymentActivity a;
    public final ur0 b;
    public final ExecutorService c = Executors.newSingleThreadExecutor();
    public PaymentGatewayClient d;

    public zr0(ATMPaymentActivity activity, ur0 model) {
        this.a = activity;
        this.b = model;
    }
}
