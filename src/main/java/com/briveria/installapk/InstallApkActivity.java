/*
 * Starts the system package installer for the file at PendingApkInstall.c, first securing the
 * install-unknown-apps permission where the platform needs it. onCreate calls
 * checkInstallPermission, which either calls installApk at once or asks through
 * PermissionHelper.b. A refusal opens the settings screen, and its result comes back through
 * onActivityResult, which runs the check again. installApk calls PendingApkInstall.a.a(true) and
 * closes the activity; a non-OK settings result or the back key calls PendingApkInstall.a.a(false)
 * instead.
 */
package com.briveria.installapk;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.PendingApkInstall;
import androidx.PermissionHelper;

import java.io.File;

/**
 * 用于安装apk
 */
public class InstallApkActivity extends AppCompatActivity {
    private static final int REQUEST_CODE_UNKNOWN_APP = 10001;

    /**
     * 判断是否需要获取安装apk权限
     */
    public final void checkInstallPermission() {
        // canRequestPackageInstalls exists only from API 26, so older versions go straight to
        // installApk.
        if (Build.VERSION.SDK_INT >= 26) {
            if (getPackageManager().canRequestPackageInstalls()) {
                // 已经拥有权限，直接安装apk
                installApk();
            } else {
                // 先获取安装apk权限
                PermissionHelper.b(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, new PermissionHelper.a_2() {
                    @Override
                    public void a(boolean hasPermission) {
                        if (hasPermission) {
                            // 有权限，再安装
                            finishInstallAfterPermission(InstallApkActivity.this);
                        } else {
                            // The package: uri opens the unknown-sources screen for this app only.
                            // Its result returns with REQUEST_CODE_UNKNOWN_APP, and the user's
                            // choice is checked again in onActivityResult.
                            Uri uriPkg = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uriPkg);
                            startActivityForResult(intent, REQUEST_CODE_UNKNOWN_APP);
                        }
                    }
                });
            }
        } else {
            // 直接安装apk
            installApk();
        }
    }

    public static void finishInstallAfterPermission(InstallApkActivity activity) {
        activity.installApk();
    }

    /**
     * 安装apk
     */
    public final void installApk() {
        File file = new File(PendingApkInstall.c);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            // 判读版本是否在7.0以上
            uri = FileProvider.getUriForFile(this, PendingApkInstall.b, file);
            // 授予临时读取权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        // PendingApkInstall.a.a(true) runs as soon as the installer is started, not when
        // installation ends, and the activity then closes.
        startActivity(intent);
        PendingApkInstall.a.a(true);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result reports failure and closes, whatever the request code. With OK, the
        // permission is checked again only if PendingApkInstall.c is non-empty.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_UNKNOWN_APP:
                    if (!TextUtils.isEmpty(PendingApkInstall.c)) {
                        checkInstallPermission();
                    }
                    break;
            }
        } else {
            PendingApkInstall.a.a(false);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkInstallPermission();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key calls PendingApkInstall.a.a(false) only when PendingApkInstall.a is set,
        // then leaves the key to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (PendingApkInstall.a != null) {
                PendingApkInstall.a.a(false);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
