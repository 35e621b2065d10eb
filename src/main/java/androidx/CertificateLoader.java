package androidx;

import android.content.Context;
import android.util.Base64;

import java.security.cert.Certificate;

/**
 * Loads the gateway certificate bundled with the SDK.
 */
public class CertificateLoader {
    public static Certificate load(Context context) throws Exception {
        return PaymentCrypto.parseCertificate(Base64.decode(ye1.a(), Base64.DEFAULT));
    }
}
