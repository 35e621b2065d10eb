// Stand-in for JPush's NotificationMessage (cn.jpush.android, not served): a notification and its extras (JSON text).
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
