/*
 * Builds a context whose configuration carries the payment locale stored encrypted in the
 * activity's private preferences, and falls back to the activity itself when nothing usable is
 * stored.
 */
package androidx;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

import tw.com.lanrifen.paymentgatewaykit.core.util.locale.CustomLocale;

/**
 * The activity as a context in the payment language that createPayment stored (KEY_001_010).
 */
public class PaymentLocaleContext {
    public static Context a(Activity activity) {
        String stored = activity.getSharedPreferences("pg_sdk_001", Context.MODE_PRIVATE).getString("KEY_001_010", "");
        if (TextUtils.isEmpty(stored)) {
            return activity;
        }
        // The stored value is decrypted with PaymentCrypto.decryptAes before it is parsed, and a
        // null parse result also falls back to the activity.
        CustomLocale customLocale = JsonUtils2.fromJson(PaymentCrypto.decryptAes(activity, stored), CustomLocale.class);
        if (customLocale == null) {
            return activity;
        }
        // The current configuration is copied, so only the locale changes and the activity's own
        // resources keep theirs.
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.setLocale(new Locale(customLocale.getIsoLanguage(), customLocale.getIsoCountry()));
        return activity.createConfigurationContext(configuration);
    }
}
