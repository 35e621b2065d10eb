/*
 * Runs the update download on a new thread and writes the response body to wuyoda.apk in the app's
 * external files folder. Then, on the UI thread, it fills the static fields of PendingApkInstall
 * and starts InstallApkActivity. Those fields are all set before startActivity is called.
 */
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
 * App update: downloads the new APK from the download page (ApiUrls.c) and hands it to
 * InstallApkActivity through PendingApkInstall.
 */
public final class AppUpdater {
    private static final AppUpdater INSTANCE = new AppUpdater();

    public static AppUpdater c() {
        return INSTANCE;
    }

    public void g(Activity activity) {
        // The file name is the same each run; FileOutputStream truncates, so a new download
        // replaces the previous file.
        File apk = new File(activity.getExternalFilesDir(null), "wuyoda.apk");
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(ApiUrls.c).build()).execute()) {
                // An error status or missing body ends the thread quietly, and no install starts.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    // Copies 8 KB at a time until read reports the end of the stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // Runs only after the whole file is written and closed, and moves to the UI thread
                // for the activity calls.
                activity.runOnUiThread(() -> {
                    PendingApkInstall.a = installing -> AppLog.e("update install started: " + installing);
                    PendingApkInstall.b = activity.getString(R.string.wuyoda_fileprovider);
                    PendingApkInstall.c = apk.getPath();
                    activity.startActivity(new Intent(activity, InstallApkActivity.class));
                });
            } catch (Exception e) {
                AppLog.e("update download failed: " + e);
            }
        }).start();
    }
}
