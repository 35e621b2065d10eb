/*
 * Shows the payment success screen and sends both buttons and the toolbar through one click
 * listener that switches on the clicked view's id. The back-home branch broadcasts HOME_PAGE
 * locally and opens MainActivity. The order branch opens the screen class returned by
 * RegionScreens.c.f() with the order number carried over, then closes this one. Views are looked
 * up through findCachedView and kept in viewCache.
 */
package com.jalrevio.wuyoda.ui.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.jvm.internal.Intrinsics;
import androidx.RegionScreens;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.ui.activity.MainActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

public final class PaymentSuccessActivity extends BaseActivity {
    /**
     * Created on the first findCachedView call; keys are view ids and values are the views found
     * for them.
     */
    public HashMap viewCache;

    @Override
    public void initView(Bundle bundle) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                switch (it.getId()) {
                    case R.id.backHome:
                        // The local broadcast goes out before MainActivity is started, so
                        // HOME_PAGE receivers get it first.
                        Intent homePageIntent = new Intent("HOME_PAGE");
                        LocalBroadcastManager.getInstance(PaymentSuccessActivity.this).sendBroadcast(homePageIntent);
                        PaymentSuccessActivity.this.startActivity(new Intent(PaymentSuccessActivity.this, MainActivity.class));
                        break;
                    case R.id.toolbar_return:
                        PaymentSuccessActivity.this.finish();
                        break;
                    case R.id.viewOrder:
                        // The "ordersn" extra is copied from this activity's own launch intent. If
                        // that extra was absent, getStringExtra yields null and null is passed on.
                        PaymentSuccessActivity.this.startActivity((new Intent(PaymentSuccessActivity.this, RegionScreens.c.f())).putExtra("ordersn", PaymentSuccessActivity.this.getIntent().getStringExtra("ordersn")));
                        PaymentSuccessActivity.this.finish();
                }

            }
        };
        ((SimpleToolbar) this.findCachedView(R.id.toolbar)).setOnClickListener(listener);
        ((AppCompatTextView) this.findCachedView(R.id.backHome)).setOnClickListener(listener);
        ((AppCompatTextView) this.findCachedView(R.id.viewOrder)).setOnClickListener(listener);
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_payment_success;
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        // A null result from findViewById is stored as well, but get then returns null again, so a
        // missing id is searched anew on every call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
