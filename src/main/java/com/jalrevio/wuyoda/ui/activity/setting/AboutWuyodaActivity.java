/*
 * Shows an about screen. Its toolbar return closes it, and each of its three text links opens
 * HelpDetailsActivity with a different page address. initView sets the status bar style, then
 * attaches one shared click listener to the toolbar and the three links. initData does nothing.
 * Views are looked up through findCachedView, which caches them by id in viewCache.
 */
package com.jalrevio.wuyoda.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import kotlin.jvm.internal.Intrinsics;
import androidx.ApiUrls;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.ui.activity.help.HelpDetailsActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

public final class AboutWuyodaActivity extends BaseActivity {

    /**
     * Map from boxed view id to View, created lazily by findCachedView.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_about_wuyoda;
    }

    /**
     * Nothing to load here; this screen has no data step.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Asks ImmersionBar for dark status bar text and icons on this activity.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // The toolbar and the three text links share this listener. Each link opens
                // HelpDetailsActivity with its own ApiUrls URL under "httpUrl". Any other id does
                // nothing.
                switch (view.getId()) {
                    case R.id.toolbar_return:
                        // Return closes only this activity, so the previous screen in the task
                        // shows again.
                        finish();
                        break;
                    case R.id.companyIntroduction:
                        startActivity((new Intent(AboutWuyodaActivity.this, HelpDetailsActivity.class)).putExtra("httpUrl", ApiUrls.c0));
                        break;
                    case R.id.brandIntroduction:
                        startActivity((new Intent(AboutWuyodaActivity.this, HelpDetailsActivity.class)).putExtra("httpUrl", ApiUrls.d0));
                        break;
                    case R.id.contactUs:
                        startActivity((new Intent(AboutWuyodaActivity.this, HelpDetailsActivity.class)).putExtra("httpUrl", ApiUrls.W));
                }
            }
        };
        ((SimpleToolbar) findCachedView(R.id.toolbar)).setOnClickListener(onClickListener);
        ((AppCompatTextView) findCachedView(R.id.companyIntroduction)).setOnClickListener(onClickListener);
        ((AppCompatTextView) findCachedView(R.id.brandIntroduction)).setOnClickListener(onClickListener);
        ((AppCompatTextView) findCachedView(R.id.contactUs)).setOnClickListener(onClickListener);
    }

    /**
     * Looks up id i in viewCache first and falls back to findViewById, storing the result. A null
     * result is looked up again on the next call.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
