// Stand-in for JPush's JPushMessageReceiver (cn.jpush.android, not served): turns push broadcasts into the callbacks.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = String.valueOf(intent.hasExtra(JPushInterface.EXTRA_ACTION) ? intent.getStringExtra(JPushInterface.EXTRA_ACTION) : intent.getAction());
        String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        String extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        if (action.endsWith("RECEIVE_MESSAGE") || action.endsWith("MESSAGE_RECEIVED")) {
            CustomMessage custom = new CustomMessage();
            custom.message = message;
            custom.extra = extra;
            onMessage(context, custom);
            return;
        }
        NotificationMessage notification = new NotificationMessage();
        notification.notificationExtras = extra;
        // Only custom messages and arrived or opened notifications reach a callback here; the
        // JPush receiver also reports events such as registration through methods like onRegister.
        if (action.endsWith("NOTIFICATION_OPENED")) {
            onNotifyMessageOpened(context, notification);
        } else if (action.endsWith("NOTIFICATION_RECEIVED")) {
            onNotifyMessageArrived(context, notification);
        }
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
