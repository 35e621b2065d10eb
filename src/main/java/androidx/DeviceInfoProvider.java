/*
 * Supplies device details: the locale from the context's configuration, the network type from the
 * active network info, and fixed strings for MAC address, IMEI and IMSI that read no device state.
 * getInstance keeps the first instance it creates, and the constructor ignores its context.
 */
package androidx;

import android.content.Context;
import android.net.NetworkInfo;

public class DeviceInfoProvider {

    public static DeviceInfoProvider instance;

    public static DeviceInfoProvider getInstance(Context context) {
        // Only the first call builds the instance, so contexts passed on later calls are not used.
        if (instance == null) {
            instance = new DeviceInfoProvider(context);
        }

        return instance;
    }

    public DeviceInfoProvider(Context context) {
    }

    /**
     * Returns an empty string for a null context, or when reading the configuration locale throws
     * anything.
     */
    public static String getLocale(Context context) {
        if (context == null) {
            return "";
        } else {
            try {
                return context.getResources().getConfiguration().locale.toString();
            } catch (Throwable t) {
                return "";
            }
        }
    }

    public String getMacAddress() {return "00:00:00:00:00:00";}

    public static com.alipay.sdk.m.y.i getNetworkType(Context context) {
        try {
            NetworkInfo networkInfo = NetworkInfoHelper.getActiveNetworkInfo(null, context);

            // Type 0 is ConnectivityManager.TYPE_MOBILE and 1 is TYPE_WIFI. For mobile, the
            // subtype is passed to i.a. A null info or any other type returns NONE, and so does
            // any exception.
            if (networkInfo != null && networkInfo.getType() == 0) {
                // 移动网络
                return com.alipay.sdk.m.y.i.a(networkInfo.getSubtype());
            } else if (networkInfo != null && networkInfo.getType() == 1) {
                // WIFI
                return com.alipay.sdk.m.y.i.WIFI;
            } else {
                return com.alipay.sdk.m.y.i.NONE;
            }
        } catch (Exception e) {
            return com.alipay.sdk.m.y.i.NONE;
        }
    }

    public String getImei() {return "000000000000000";}

    public String getImsi() {return "000000000000000";}
}
