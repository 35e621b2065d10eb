package androidx;

import android.app.Activity;
import android.content.Intent;

import com.briveria.installapk.InstallApkActivity;
import com.jalrevio.wuyoda.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * App update: downloads the new APK from the download page (q70.c) and hands it to
 * InstallApkActivity through d70.
 */
public final class x80 {
    private static final x80 INSTANCE = new x80();

    public static x80 c() {
        return INSTANCE;
    }

    public void g(Activity activity) {
        File apk = new File(activity.getExternalFilesDir(null), "wuyoda.apk");
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(q70.c).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                activity.runOnUiThread(() -> {
                    d70.a = installing -> w80.e("update install started: " + installing);
                    d70.b = activity.getString(R.string.wuyoda_fileprovider);
                    d70.c = apk.getPath();
                    activity.startActivity(new Intent(activity, InstallApkActivity.class));
                });
            } catch (Exception e) {
                w80.e("update download failed: " + e);
            }
        }).start();
    }
}
