package androidx;

import android.os.Build;
import android.util.Base64;
import android.util.Log;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

/**
 * Device checks and the SDK's tagged debug log.
 */
public class DeviceChecks {
    /** Whether the app runs on an emulator. */
    public static boolean e() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }

    /** Whether the system trusts the gateway certificate bundled with the SDK. */
    public static boolean d() {
        try {
            Certificate bundled = PaymentCrypto.parseCertificate(Base64.decode(GatewayCertificate.a(), Base64.DEFAULT));
            for (X509Certificate issuer : PaymentCrypto.getTrustManagerIssuers()) {
                if (issuer.equals(bundled)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return false;
    }

    public static void c(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
