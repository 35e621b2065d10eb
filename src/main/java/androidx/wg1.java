package androidx;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;

/** Presenter of the CVS code confirm screen (gf1). */
public class wg1 {
    public final CVSPaymentActivity a;
    public final gf1 b;
    public final lg1 c;
    public PaymentGatewayClient d;
    public final ExecutorService e = Executors.newSingleThreadExecutor();

    public wg1(CVSPaymentActivity activity, gf1 fragment, lg1 model) {
        this.a = activity;
        this.b = fragment;
        this.c = model;
        this.d = new PaymentGatewayClient(activity);
    }
}
