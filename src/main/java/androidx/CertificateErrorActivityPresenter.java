/*
 * Keeps the certificate-error activity and its model, whose PaymentSettings hold the createPayment
 * arguments for the retry. Its constructor does nothing more than store both.
 */
package androidx;

import tw.com.lanrifen.paymentgatewaykit.core.other.CertificateErrorActivity;

/** Presenter of CertificateErrorActivity. */
public class CertificateErrorActivityPresenter {
    public final CertificateErrorActivity a;
    public final CertificateErrorActivityModel b;

    public CertificateErrorActivityPresenter(CertificateErrorActivity activity, CertificateErrorActivityModel model) {
        this.a = activity;
        this.b = model;
    }
}
