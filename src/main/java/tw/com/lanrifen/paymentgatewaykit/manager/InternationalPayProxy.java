package tw.com.lanrifen.paymentgatewaykit.manager;

import android.app.Activity;

import java.io.Serializable;

import androidx.WalletAvailabilityCallback;

/**
 * Stand-in for the hand-over to Google Pay and Samsung Pay (wallet services that do not exist here): both
 * report themselves unavailable, and a wallet payment never starts.
 */
public class InternationalPayProxy implements Serializable {
    public void isGooglePayAvailable(Activity activity, WalletAvailabilityCallback callback) {
        callback.isAvailable(false);
    }

    public void isSamsungPayAvailable(Activity activity, WalletAvailabilityCallback callback) {
        callback.isAvailable(false);
    }

    public void onGooglePay(Activity activity, int priceInMicros) {
    }

    public void onSamsungPay(Activity activity, int priceInMicros) {
    }
}
