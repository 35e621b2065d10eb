package androidx;

import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.core.atm.ATMPaymentActivity;

/** Presenter of the bank picker (SelectBankFragment). */
public class SelectBankPresenter {
    public final ATMPaymentActivity a;
    public final SelectBankFragment b;
    public final SelectBankModel c;
    public final ExecutorService d = Executors.newSingleThreadExecutor();
    public PaymentGatewayClient e;

    public SelectBankPresenter(ATMPaymentActivity activity, SelectBankFragment fragment, SelectBankModel model) {
        this.a = activity;
        this.b = fragment;
        this.c = model;
    }

    /** The confirm button is enabled once a bank is chosen. */
    public void a() {
        b.b.determineButton.setEnabled(!TextUtils.isEmpty(c.b.get()));
    }
}
