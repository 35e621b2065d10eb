/*
 * Shows one help article. initData reads an optional "httpUrl" extra and asks the shared
 * CoreEngineKt instance for that page through shareInfo. On a 200 reply the page subject becomes
 * the toolbar title and the page body goes to ArticleWebHelper.loadArticle for the WebView; any
 * other code shows the reply's message as a toast, and a null reply shows the load_fail string.
 * The back key steps back through the WebView history before it closes the screen. Every view
 * lookup goes through findViewCached.
 */
package com.jalrevio.wuyoda.ui.activity.help;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.RequestCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.ArticleWebHelper;
import androidx.ApiUrls;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.ContactUsEntity;
import com.jalrevio.wuyoda.utils.ToastUnits;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

/**
 * 描述：帮助详情
 */
public final class HelpDetailsActivity extends BaseActivity {
    /**
     * Maps view ids to views for findViewCached; it stays null until the first lookup creates it.
     */
    public HashMap viewCache;

    @Override
    public void initData(Bundle savedInstanceState) {
        CoreEngineKt engine = CoreEngineKt.Companion.getInstance();
        String url = this.getIntent().getStringExtra("httpUrl");
        // Without an "httpUrl" extra the request falls back to ApiUrls.Z.
        if (url == null) {
            url = ApiUrls.Z;
            Intrinsics.checkNotNullExpressionValue(url, "ServerHttpUrl.shoppingDirectory");
        }
        engine.shareInfo(url, (RequestCallback)(new RequestCallback<ContactUsEntity>() {
            @Override
            public void b(ContactUsEntity t) {
                // A null entity is treated as a failed load; a non-null one is checked by its
                // code, so only 200 fills the page.
                if (t != null) {
                    if (t.getCode() == 200) {
                        ((SimpleToolbar)HelpDetailsActivity.this.findViewCached(R.id.toolbar)).setTitleText(t.getData().getPage_subject());
                        ArticleWebHelper.getInstance().loadArticle((WebView)HelpDetailsActivity.this.findViewCached(R.id.webView), t.getData().getPage_body());
                    } else {
                        ToastUnits.INSTANCE.showShortToast(t.getMsg(), ToastUnits.ShowType.Basics, null);
                    }
                } else {
                    ToastUnits.INSTANCE.showShortResToast(R.string.load_fail, ToastUnits.ShowType.Basics, null);
                }

            }
        }));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((ImmersionBar)ImmersionBar.with(this).statusBarDarkFont(true)).init();
        ((SimpleToolbar)this.findViewCached(R.id.toolbar)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The listener checks the clicked view's id, so only a click whose view id is
                // toolbar_return closes the screen.
                if (it.getId() == R.id.toolbar_return) {
                    HelpDetailsActivity.this.finish();
                }

            }
        }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK; every other key keeps the default handling.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        } else {
            // The WebView is reached only on back presses, so each back press first undoes one
            // in-page navigation and closes the screen only when no history is left.
            if (((WebView)this.findViewCached(R.id.webView)).canGoBack()) {
                ((WebView)this.findViewCached(R.id.webView)).goBack();
            } else {
                this.finish();
            }

            // Returning true marks the back press as handled, so the default back handling does
            // not also run.
            return true;
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_help_details;
    }

    /**
     * Looks each id up with findViewById once and keeps the result. A lookup that returned null is
     * stored as null, so the next call reads it as a miss and searches again.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
