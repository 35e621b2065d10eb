/*
 * A base activity that keeps text at font scale 1.0, requests portrait orientation on every
 * Android version except 8.0 (O), and runs a fixed setup order in onCreate: setContentView with
 * getLayoutId2, then initView, then initData. A subclass that also implements BroadcastListener
 * receives local broadcasts for the actions it passes to registerActions. The receiver is
 * unregistered in onDestroy.
 */
package com.jalrevio.wuyoda.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.BroadcastListener;

public abstract class BaseActivity extends AppCompatActivity {

    public BaseBroadcastReceiver receiver;
    public BroadcastListener listener;

    @Override
    public Resources getResources() {
        // Each call forces fontScale back to 1.0 before returning, so the system font-size setting
        // does not resize the app's text.
        Resources resource = super.getResources();
        Configuration configuration = resource.getConfiguration();
        configuration.fontScale = 1.0f; //1为标准字体，这里还是以APP内字体大小为标准
        resource.updateConfiguration(configuration, resource.getDisplayMetrics());
        return resource;
    }

    abstract public int getLayoutId2();
    abstract public void initView(Bundle savedInstanceState);
    abstract public void initData(Bundle savedInstanceState);

    /**
     * Call this at most once per instance. A second call replaces receiver, and unregisterActions
     * removes only the current one. With no actions, the filter matches nothing.
     */
    public void registerActions(String... actions) {
        receiver = new BaseBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            //禁止横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Inflating the layout first lets initView and initData find their views. initData runs
        // after initView, so it can rely on the views set up there.
        setContentView(getLayoutId2());
        initView(savedInstanceState);
        initData(savedInstanceState);

        // listener is set only after initData returns. Until then, onReceive ignores every intent
        // because of its null check.
        if (this instanceof BroadcastListener) {
            listener = ((BroadcastListener) this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // receiver is non-null only if registerActions was called, so unregistering is skipped
        // otherwise.
        if (receiver != null) {
            unregisterActions();
        }
    }

    public void unregisterActions() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    public class BaseBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Delivery needs a listener, a non-null intent and a non-empty action. The action is
            // passed as the second argument.
            if (listener != null && intent != null && !TextUtils.isEmpty(intent.getAction())) {
                listener.onBroadcast(intent, intent.getAction());
            }
        }
    }
}
