package androidx;

import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.core.atm.ATMPaymentActivity;

/** Presenter of the bank picker (rr0). */
public class ds0 {
    public final ATMPaymentActivity a;
    public final rr0 b;
    public final vr0 c;
    public final ExecutorService d = Executors.newSingleThreadExecutor();
    public PaymentGatewayClient e;

    public ds0(ATMPaymentActivity activity, rr0 fragment, vr0 model) {
        this.a = activity;
        this.b = fragment;
        this.c = model;
    }

    /** The confirm button is enabled once a bank is chosen. */
    public void a() {
        b.b.determineButton.setEnabled(!TextUtils.isEmpty(c.b.get()));
    }
}
