package androidx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.briveria.permissions.PermissionsActivity;

/**
 * Runtime permissions: asks through PermissionsActivity, which reads the pending request from b and
 * answers through a.
 */
public final class PermissionHelper {
    public static a_2 a;
    public static String[] b;

    public interface a_2 {
        void a(boolean granted);
    }

    /** True when every permission is already granted. */
    public static boolean a(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Answers at once when everything is granted, otherwise asks the user first. */
    public static void b(Activity activity, String[] permissions, a_2 callback) {
        if (a(activity, permissions)) {
            callback.a(true);
            return;
        }
        a = callback;
        b = permissions;
        activity.startActivity(new Intent(activity, PermissionsActivity.class));
    }
}
