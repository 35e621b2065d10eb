/*
 * Gathers app, device and URL details and returns them as JSON. toJson sets the device model, an
 * app name from HeaderHelper, the simulator flag, OS code "2", the OS release, the current time, a
 * fixed version and the given url. Exceptions are logged under the tag WebViewInfo, and the JSON
 * still carries whatever fields were set before the failure.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.model;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.HeaderHelper;
import androidx.GatewayClock;
import androidx.DeviceChecks;
import androidx.JsonUtils2;

import java.util.Calendar;

@SuppressWarnings("WeakerAccess")
public class WebViewInfo {

    public String AppName;
    public String Vers;

    //Device Information
    public String DeviceInfo;
    public String OS;
    public String OSVersion;
    public String IsSimulator;
    public String URL;

    public String Timestamp;

    public String toJson(Context context ,String url) {
        try {
            DeviceInfo = Build.MODEL;
            AppName = HeaderHelper.getVersion(context) ;
            IsSimulator = DeviceChecks.e() ? "1" : "0";
            OS = "2";
            OSVersion = String.valueOf(Build.VERSION.RELEASE);
            int timeBase = GatewayClock.a;
            // Unix time in seconds
            Timestamp = String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000L);
            Vers = "1.4.0.30";
            URL = url ;
        } catch (Exception ex) {
            Log.e("WebViewInfo", Log.getStackTraceString(ex));
        }
        return JsonUtils2.toJson(this);
    }
}
