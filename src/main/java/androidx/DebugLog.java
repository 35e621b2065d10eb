package androidx;

import android.util.Log;

/**
 * Debug log of the SDK's decrypted gateway replies.
 */
public class DebugLog {
    public static void print(String message) {
        Log.d("PaymentGatewayKit", message);
    }
}
