package androidx;

import android.content.Context;

import app.settings.PaymentSettings;
import tw.com.lanrifen.paymentgatewaykit.manager.PaymentkitManager;

/** Presenter of the certificate-error description: once the gateway certificate is trusted, runs the payment again. */
public class CertificateErrorDescriptionPresenter {
    public final Context a;
    public final CertificateErrorDescriptionFragment b;
    public final PaymentSettings c;

    public CertificateErrorDescriptionPresenter(Context context, CertificateErrorDescriptionFragment fragment, PaymentSettings settings) {
        this.a = context;
        this.b = fragment;
        this.c = settings;
    }

    /** The result of the new payment comes back to the fragment, which hands it on. */
    public void a() {
        b.a.a = false;
        PaymentkitManager.createPayment(b.requireActivity(), b, c.merchantId, c.merchantName, c.language, c.enabled, c.message,
                PaymentkitManager.RequestCode_CreatePayment);
    }
}
