package androidx;

import app.settings.PaymentSettings;

/** Model of the certificate-error screen: the createPayment arguments to retry with. */
public class CertificateErrorActivityModel {
    public PaymentSettings a;
}
