/*
 * A base fragment that inflates getLayoutId into rootView in onCreateView. onViewCreated then runs
 * initView and initData, and afterwards sets listener if the fragment implements
 * BroadcastListener. registerActions registers a local receiver through the host activity, and
 * onDestroyView unregisters it. As a result, a receiver is tied to one view lifetime, and a
 * recreated view needs registerActions again.
 */
package com.jalrevio.wuyoda.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.fragment.app.Fragment;
import androidx.BroadcastListener;

import java.util.Objects;

public abstract class BaseFragment extends Fragment {

    public BaseBroadcastReceiver receiver;
    public BroadcastListener listener;

    public View rootView;

    abstract public int getLayoutId();
    abstract public void initView(Bundle savedInstanceState);
    abstract public void initData(Bundle savedInstanceState);

    public void registerActions(String... actions) {
        receiver = new BaseBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }

        // Objects.requireNonNull throws NullPointerException when no activity is attached, so call
        // this only while the fragment is attached.
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getActivity())).registerReceiver(receiver, filter);
    }

    public void unregisterActions() {
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getActivity())).unregisterReceiver(receiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // receiver is non-null only after registerActions. The field keeps its old value after
        // unregistering.
        if (receiver != null) {
            unregisterActions();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(savedInstanceState);
        initData(savedInstanceState);

        if (this instanceof BroadcastListener) {
            listener = ((BroadcastListener) this);
        }
    }

    public class BaseBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Like the activity version, this forwards only intents with a non-empty action, and
            // only once listener has been set after initData.
            if (listener != null && intent != null && !TextUtils.isEmpty(intent.getAction())) {
                listener.onBroadcast(intent, intent.getAction());
            }
        }
    }
}
