package androidx;

import android.app.Activity;

/** The one brightness holder of the barcode screens, kept for the activity that first showed barcodes. */
public class BrightnessManager {
    public static BrightnessManager instance;
    public final Activity activity;

    public BrightnessManager(Activity activity) {
        this.activity = activity;
    }
}
