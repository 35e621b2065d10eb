/*
 * Handles JPush callbacks, and only a tapped notification does more than the base class. On open,
 * the notification's JSON extras pick a coupon index from the "Key" field. A logged-in user then
 * goes straight to the first registered target activity. Otherwise the app starts again through
 * the splash screen, carrying the index and the target's class name. Launch errors are swallowed,
 * and a JSON parse error is rethrown unchecked.
 */
package com.jalrevio.wuyoda.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.ActivityRegistry;
import androidx.CommonUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.ui.activity.SplashScreenActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class WuyodaJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
    }


    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        try {
            super.onNotifyMessageOpened(context, notificationMessage);

            String notificationExtras;
            // A null message or null extras is treated as an empty JSON object, so the key falls
            // back to its default.
            if(null==notificationMessage||null==notificationMessage.notificationExtras){
                notificationExtras = "{}";
            }else {
                notificationExtras = notificationMessage.notificationExtras;
            }
            JSONObject object = new JSONObject(notificationExtras);
            // A missing "Key" yields "assign".
            String key = object.optString("Key","assign");
            int couponIndex = 0;

            // "assign" gives 0, "all" gives 2, and any other key leaves the index at its starting
            // 0.
            switch (key){
                case "assign":
                    couponIndex = 0;
                    break;
                case "all":
                    couponIndex = 2;
                    break;
            }

            try {
                if(ProjectApplication.isLoggedIn()){
                    Bundle bundle = new Bundle();
                    bundle.putInt("coupon_index",couponIndex);
                    // Index 0 of the registry list is the target. An empty list makes get(0)
                    // throw, and the outer catch absorbs it.
                    CommonUtils.startActivityWithExtras(
                            context,
                            (Class) ActivityRegistry.Companion.getTargetClasses().get(0),
                            bundle
                    );
                }else {
                    // The splash screen receives the push flag, the coupon index and the target,
                    // so it can route onward once it runs.
                    Intent intent = new Intent(context,SplashScreenActivity.class);
                    intent.putExtra("jpush_start",true);
                    intent.putExtra("coupon_index",couponIndex);
                    intent.putExtra("is_login",true);
                    Class target = (Class) ActivityRegistry.Companion.getTargetClasses().get(0);
                    // Only the class name travels in the intent, as a string, or null when the
                    // registry entry is null.
                    intent.putExtra("jpush_target_class",target==null?null:target.getName());
                    // NEW_TASK is needed to start an activity from a receiver context, and
                    // CLEAR_TOP removes activities above an existing splash instance.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }catch (Throwable e){
                // Failures while opening the target screen are ignored
            }
        }catch (JSONException e){
            // sneakyThrow never returns, so this throw statement is never reached. It only lets
            // the catch block end in a throw.
            throw sneakyThrow(e);
        }

    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original exception
        // object is thrown as is.
        throw (T) thrown;
    }


}
