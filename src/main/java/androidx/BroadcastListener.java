package androidx;

import android.content.Intent;

/** A screen that takes the local broadcasts it registered for (BaseActivity/BaseFragment.registerActions). */
public interface BroadcastListener {
    void onBroadcast(Intent intent, String action);
}
