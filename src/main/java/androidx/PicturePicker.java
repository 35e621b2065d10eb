package androidx;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.briveria.selectpicture.SelectPicturesActivity;
import com.jalrevio.wuyoda.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picture picking for SelectPicturesActivity: the caller sets the options (h authority, i crop,
 * j aspect ratio, k output size), then a(activity, callback) lets the user choose gallery or
 * camera. The result comes back as a(status, path) with status "success", "cancel" or "error".
 */
public final class PicturePicker {
    public static a_2 a;
    /** Sources: b the gallery, c the camera; j holds the chosen one. */
    public static final int b = 0;
    public static final int c = 1;
    public static boolean d;
    public static int e;
    public static int f;
    public static int g;
    public static int h;
    public static String i;
    public static int j;

    public interface a_2 {
        void a(String status, String path);
    }

    public static void h(String authority) {
        i = authority;
    }

    public static void i(boolean crop) {
        d = crop;
    }

    public static void j(int aspectX, int aspectY) {
        e = aspectX;
        f = aspectY;
    }

    public static void k(int outputX, int outputY) {
        g = outputX;
        h = outputY;
    }

    public static void a(Activity activity, a_2 callback) {
        a = callback;
        new AlertDialog.Builder(activity)
                .setItems(activity.getResources().getStringArray(R.array.picture_sources), (dialog, which) -> {
                    j = which == 0 ? b : c;
                    activity.startActivity(new Intent(activity, SelectPicturesActivity.class));
                })
                .show();
    }

    /** A readable file path for the uri: its own path for a file uri, else a copy in the cache. */
    public static String c(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(context.getExternalCacheDir(), "PICK_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (Exception ex) {
            return null;
        }
    }
}
