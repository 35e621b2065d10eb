/*
 * Gathers app and device details and returns them as JSON. toJson sets the device model, a
 * simulator flag from DeviceChecks, OS code "2", the OS release and a fixed SDK version, then
 * serializes this.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.model;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.DeviceChecks;
import androidx.JsonUtils2;

@SuppressWarnings("WeakerAccess")
public class AppInfo {

    public String Vers;

    public String DeviceInfo;

    public String IsSimulator;

    public String OS;

    public String OSVersion;

    public String toJson(Context context) {
        // If any step throws, the exception is caught and serialization still runs with whichever
        // fields were already set.
        try {
            DeviceInfo = Build.MODEL;
            IsSimulator = DeviceChecks.e() ? "1" : "0";
            OS = "2" ;
            OSVersion = String.valueOf(Build.VERSION.RELEASE);
            Vers = "1.4.0.30";
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
        return JsonUtils2.toJson(this);
    }
}
