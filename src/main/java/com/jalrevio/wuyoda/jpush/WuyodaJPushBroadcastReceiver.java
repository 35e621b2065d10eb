/*
 * Receives broadcasts and, when the intent carries extras, reads the JPush title, message and
 * extra fields from them.
 */
package com.jalrevio.wuyoda.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

public final class WuyodaJPushBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // An intent with no extras gives a null bundle here, so the body is skipped.
        if (null != bundle) {
            // The push fields are read but not used any further
            String title = bundle.getString(JPushInterface.EXTRA_TITLE);
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // A missing extra field becomes an empty string.
            extra = extra==null?"":extra;

        }
    }
}
