package androidx;

import android.content.Context;

/**
 * Stored gateway state of this device: the server public key of the last key exchange and the server
 * environment (ServerType) chosen at init.
 */
public class DeviceHelper {
    public static String getPublicKey(Context context) {
        return PaymentCrypto.decryptAes(context, context.getSharedPreferences("pg_sdk_002", Context.MODE_PRIVATE).getString("KEY_002_002", ""));
    }

    public static int getEnv(Context context) {
        return context.getSharedPreferences("pg_sdk_003", Context.MODE_PRIVATE).getInt("KEY_003_001", 0);
    }
}
