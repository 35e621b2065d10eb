package androidx;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import tw.com.lanrifen.paymentgatewaykit.core.api.model.AppInfo;

/**
 * Values of the gateway request headers: the device's UUID, the app's name (AppName), the AppInfo JSON and the
 * KeyID of the last key exchange.
 */
public class HeaderHelper {
    /** The device id, made once and kept in the SDK's preferences. */
    public static String getUuid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("pg_sdk_003", Context.MODE_PRIVATE);
        String uuid = sp.getString("KEY_003_002", "");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("KEY_003_002", uuid).apply();
        }
        return uuid;
    }

    /** The AppName header: the app's package name (a header value must be ASCII, the label need not be). */
    public static String getVersion(Context context) {
        return context.getPackageName();
    }

    /** The AppInfo header: SDK version and device data as JSON. */
    public static String getCharset(Context context) {
        return new AppInfo().toJson(context);
    }

    /** The KeyID header: the key id that the last key exchange stored. */
    public static String getDate(Context context) {
        return PaymentCrypto.decryptAes(context, context.getSharedPreferences("pg_sdk_002", Context.MODE_PRIVATE).getString("KEY_002_004", ""));
    }
}
