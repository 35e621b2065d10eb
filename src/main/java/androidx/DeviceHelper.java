package androidx;

import android.app.Activity;
import android.content.Context;

/**
 * Stored gateway state of this device: the server public key of the last key exchange and the server
 * environment (ServerType) chosen at init, and the theme colour the host app set for the SDK's screens.
 */
public class DeviceHelper {
    public static String getPublicKey(Context context) {
        return PaymentCrypto.decryptAes(context, context.getSharedPreferences("pg_sdk_002", Context.MODE_PRIVATE).getString("KEY_002_002", ""));
    }

    public static int getEnv(Context context) {
        return context.getSharedPreferences("pg_sdk_003", Context.MODE_PRIVATE).getInt("KEY_003_001", 0);
    }

    /** The theme colour (#RRGGBB) of the SDK's screens; the SDK's default blue when the app set none. */
    public static String getThemeColor(Activity activity) {
        String color = PaymentCrypto.decryptAes(activity, activity.getSharedPreferences("pg_sdk_001", Context.MODE_PRIVATE).getString("KEY_001_014", ""));
        return color.isEmpty() ? "#1E5AA8" : color;
    }
}
