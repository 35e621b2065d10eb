package androidx;

import tw.com.lanrifen.paymentgatewaykit.core.other.CertificateErrorActivity;

/** Presenter of CertificateErrorActivity. */
public class lj1 {
    public final CertificateErrorActivity a;
    public final ij1 b;

    public lj1(CertificateErrorActivity activity, ij1 model) {
        this.a = activity;
        this.b = model;
    }
}
