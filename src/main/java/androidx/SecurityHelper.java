package androidx;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps card data off screenshots and the recent-apps preview.
 */
public class SecurityHelper {
    public static void applySecureFlag(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
}
