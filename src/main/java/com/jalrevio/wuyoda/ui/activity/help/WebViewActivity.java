/*
 * Loads the page named by the "url" extra in a WebView with JavaScript and DOM storage on and
 * caching off. A chrome client passes load progress to ArticleWebHelper.animateProgress for the
 * webProgress bar, and a web client makes that bar visible whenever a page starts loading. The
 * toolbar title is first taken from the "title" extra; when that extra is absent or empty, each
 * finished page puts its own title there instead. The return button finishes the activity, and the
 * back key steps back through WebView history until none is left, then closes.
 */
package com.jalrevio.wuyoda.ui.activity.help;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import androidx.ArticleWebHelper;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

public final class WebViewActivity extends BaseActivity {
    /**
     * Maps view ids to views for findViewCached; it is created on the first lookup.
     */
    public HashMap viewCache;

    @Override
    public void initData(Bundle savedInstanceState) {
        ((WebView)this.findViewCached(R.id.webView)).setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Intrinsics.checkNotNullParameter(view, "view");
                super.onProgressChanged(view, newProgress);
                ProgressBar progressBar = (ProgressBar)WebViewActivity.this.findViewCached(R.id.webProgress);
                // The progress bar is looked up through the cache on every progress step, so
                // repeated steps cost one map read each.
                ArticleWebHelper.getInstance().animateProgress(progressBar, newProgress);
            }
        });
        ((WebView)this.findViewCached(R.id.webView)).setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ProgressBar progressBar = (ProgressBar)WebViewActivity.this.findViewCached(R.id.webProgress);
                Intrinsics.checkNotNullExpressionValue(progressBar, "webProgress");
                // Shown at every page start, including in-page navigations, so each new load shows
                // the bar again.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Read again on each page finish, so while no title extra was passed, every page
                // the user navigates to puts its own title in the toolbar.
                String title = WebViewActivity.this.getIntent().getStringExtra("title");
                // Without a title passed in, show the page's own title
                if (title == null || title.length() == 0) {
                    ((SimpleToolbar)WebViewActivity.this.findViewCached(R.id.toolbar)).setTitleText(view != null ? view.getTitle() : null);
                }

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Defers to the default implementation for every request, so the WebView fetches
                // each resource itself.
                return super.shouldInterceptRequest(view, request);
            }
        });
        ((SimpleToolbar)this.findViewCached(R.id.toolbar)).setTitleText(this.getIntent().getStringExtra("title"));
        WebSettings settings = ((WebView)this.findViewCached(R.id.webView)).getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
        // The settings object is fetched again before each change, but every change lands on the
        // same WebView.
        settings.setJavaScriptEnabled(true);
        settings = ((WebView)this.findViewCached(R.id.webView)).getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
        settings.setDomStorageEnabled(true);
        settings = ((WebView)this.findViewCached(R.id.webView)).getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
        // 2 is WebSettings.LOAD_NO_CACHE, so pages are always fetched from the network rather than
        // served from the cache.
        settings.setCacheMode(2);
        WebView webView = (WebView)this.findViewCached(R.id.webView);
        String url = this.getIntent().getStringExtra("url");
        // A missing "url" extra throws a NullPointerException here, so callers must always pass
        // one.
        if (url == null) {
            Intrinsics.throwNpe();
        }

        // Both clients and all settings are applied before this call, so the first load already
        // reports progress and uses the no-cache mode.
        webView.loadUrl(url);
        ((SimpleToolbar)this.findViewCached(R.id.toolbar)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Only a click on toolbar_return closes the screen; other toolbar clicks are
                // ignored.
                if (it.getId() == R.id.toolbar_return) {
                    WebViewActivity.this.finish();
                }

            }
        }));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((ImmersionBar)ImmersionBar.with(this).statusBarDarkFont(true)).init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK; other keys keep the default handling.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        } else {
            if (((WebView)this.findViewCached(R.id.webView)).canGoBack()) {
                ((WebView)this.findViewCached(R.id.webView)).goBack();
            } else {
                this.finish();
            }

            // Consuming the back press keeps the default handling from closing the screen while
            // WebView history remains.
            return true;
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_web_view;
    }

    /**
     * Finds a view once by id and stores it; a null result is stored too, so that id is searched
     * again on later calls.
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
