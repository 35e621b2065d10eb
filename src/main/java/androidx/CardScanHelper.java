package androidx;

import android.app.Activity;

/** Card scanning of the card payment screen; no scanner is available here, so its button stays hidden. */
public class CardScanHelper {
    public final Activity activity;

    public CardScanHelper(Activity activity) {
        this.activity = activity;
    }
}
