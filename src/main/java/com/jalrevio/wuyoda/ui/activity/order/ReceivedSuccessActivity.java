/*
 * Confirmation screen with three exits that share one click listener, which branches on the
 * clicked id. The toolbar's return control finishes the screen, and evaluate opens
 * EvaluateActivity on top of it. backHome sends a local HOME_PAGE broadcast and then starts
 * MainActivity.
 */
package com.jalrevio.wuyoda.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.ui.activity.MainActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

public final class ReceivedSuccessActivity extends BaseActivity {
    public HashMap viewCache;

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Any clicked id other than backHome, evaluate or toolbar_return does nothing.
                int id = view.getId();
                if (id != R.id.backHome) {
                    if (id != R.id.evaluate) {
                        // click coming from the toolbar
                        if (id == R.id.toolbar_return) {
                            ReceivedSuccessActivity.this.finish();
                        }
                    } else {
                        // This screen is not finished here, so returning from the evaluation
                        // screens comes back to it.
                        ReceivedSuccessActivity.this.startActivity(new Intent(ReceivedSuccessActivity.this,
                                EvaluateActivity.class));
                    }
                } else {
                    // The HOME_PAGE broadcast goes through LocalBroadcastManager, so only
                    // receivers inside this app get it. This screen is not finished after
                    // MainActivity starts.
                    LocalBroadcastManager.getInstance(ReceivedSuccessActivity.this).sendBroadcast(new Intent("HOME_PAGE"));
                    ReceivedSuccessActivity.this.startActivity(new Intent(ReceivedSuccessActivity.this,
                            MainActivity.class));
                }
            }
        };
        ((SimpleToolbar) findCachedViewById(R.id.toolbar)).setOnClickListener(clickListener);
        ((AppCompatTextView) findCachedViewById(R.id.backHome)).setOnClickListener(clickListener);
        ((AppCompatTextView) findCachedViewById(R.id.evaluate)).setOnClickListener(clickListener);
    }

    @Override
    public void initData(Bundle savedInstanceState) {}

    @Override
    public int getLayoutId2() {
        return R.layout.activity_received_success;
    }

    /**
     * Same lazy cache as the other screens: findViewById runs only when no non-null view is stored
     * for id, and its result is then stored.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
