// Stand-in for JPush's JPushInterface (cn.jpush.android, not served): init registers this device with a local registration id.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    /** The push event that a RECEIVE_MESSAGE broadcast carries to the app's JPushMessageReceiver. */
    public static final String EXTRA_ACTION = "cn.jpush.android.ACTION";
    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /** Registers once: the id is kept across starts, like the push service's device id. */
    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains("registration_id")) {
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).apply();
            if (debug) android.util.Log.d("JPush", "registered " + id);
        }
    }

    /** The id given at init, or "" before the device has registered. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registration_id", "");
    }

    /** The push service's side of an event (say NOTIFICATION_OPENED on a tap): the app's receivers hear the action, its JPushMessageReceiver through RECEIVE_MESSAGE. */
    public static void deliver(Context context, String action, String title, String message, String extra) {
        Intent event = new Intent(action).setPackage(context.getPackageName()).addCategory(context.getPackageName())
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_MESSAGE, message).putExtra(EXTRA_EXTRA, extra);
        context.sendBroadcast(event);
        context.sendBroadcast(new Intent(event).setAction("cn.jpush.android.intent.RECEIVE_MESSAGE").putExtra(EXTRA_ACTION, action));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }
}
