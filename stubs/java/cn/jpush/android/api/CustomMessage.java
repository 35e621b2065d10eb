// Stand-in for JPush's CustomMessage (cn.jpush.android, not served): a pass-through message.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String extra;
}
