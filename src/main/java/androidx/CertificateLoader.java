package androidx;

import android.content.Context;

import java.security.cert.Certificate;

/**
 * The certificate of the app's own gateway key ("paymentGatewayAPIKey"): its public key goes to the gateway in
 * the key exchange, so that the gateway can encrypt the KeyInfo of its replies for this app.
 */
public class CertificateLoader {
    public static Certificate load(Context context) {
        try {
            SdkInitializer.a(context); // a key cleared after a failed reply check (PaymentGatewayClient.clearKeys) is made anew
            return KeyStoreHelper.getKeyStore().getCertificate("paymentGatewayAPIKey");
        } catch (Exception e) {
            throw new IllegalStateException("no gateway key in the key store", e);
        }
    }
}
