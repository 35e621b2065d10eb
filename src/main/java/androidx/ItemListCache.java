package androidx;

import android.content.Context;

/**
 * Cache of the gateway's item list XML (the SDK's texts): the XML (KEY_001_011), how many lists it holds
 * (KEY_001_012) and when it was fetched (KEY_001_013, also kept in b), all stored encrypted.
 */
public class ItemListCache {
    /** Time of the last fetch in ms; null until read from the preferences. */
    public static Long b;

    public final Context a;

    public ItemListCache(Context context) {
        this.a = context;
    }

    /** Sets the time of the last fetch (0 makes the next payment fetch the XML again). */
    public static void a(Context context, long fetchTime) {
        context.getSharedPreferences("pg_sdk_001", Context.MODE_PRIVATE).edit()
                .putString("KEY_001_013", PaymentCrypto.encryptAes(context, String.valueOf(fetchTime))).apply();
        b = fetchTime;
    }

    /** Stores a freshly fetched XML with its list count, fetched now. */
    public void b(String xml, int count) {
        a.getSharedPreferences("pg_sdk_001", Context.MODE_PRIVATE).edit()
                .putString("KEY_001_011", PaymentCrypto.encryptAes(a, xml))
                .putString("KEY_001_012", PaymentCrypto.encryptAes(a, String.valueOf(count))).apply();
        a(a, System.currentTimeMillis());
    }
}
