/*
 * Asks for the permissions in PermissionHelper.b as soon as it is created, then passes a single
 * yes or no to PermissionHelper.a.a and closes.
 */
package com.briveria.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.PermissionHelper;
import androidx.core.app.ActivityCompat;

public class PermissionsActivity extends Activity {

    public int requestCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCompat.requestPermissions(this,PermissionHelper.b,requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with another request code are ignored. An empty grantResults array, as on a
        // cancelled request, counts as denied even though the loop finds nothing refused.
        if (requestCode == this.requestCode){
            boolean granted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            // 无论成功与否都回调，只是回传的值不一样
            PermissionHelper.a.a(grantResults.length > 0 && granted);
            finish();
        }
    }
}
