package androidx;

import android.content.Intent;

/** BroadcastListener under the name most screens implement: a receives each broadcast. */
public interface BroadcastHandler extends BroadcastListener {
    void a(Intent intent, String action);

    @Override
    default void onBroadcast(Intent intent, String action) {
        a(intent, action);
    }
}
