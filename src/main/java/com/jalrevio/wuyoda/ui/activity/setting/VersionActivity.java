/*
 * Shows the app version, a cache size figure and a privacy policy link. initData displays the
 * value from ProjectApplication.Companion.getRandomSeed() with an MB suffix. Tapping clearCache
 * sets the label to "0.0MB", stores "0.0" through setRandomSeed and shows a success toast.
 * privacyPolicy opens WebViewActivity with url and title extras.
 */
package com.jalrevio.wuyoda.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import androidx.ApiUrls;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.ui.activity.help.WebViewActivity;
import com.jalrevio.wuyoda.utils.ToastUnits;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Arrays;
import java.util.HashMap;

/**
 * @Describe 版本
 */

public final class VersionActivity extends BaseActivity {
    /**
     * Id-to-View cache filled on demand by findCachedView.
     */
    public HashMap _$_findViewCache;

    /**
     * initData
     * @param savedInstanceState bundle
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        TextView cacheSize = (AppCompatTextView) findCachedView(R.id.cacheSize);
        Intrinsics.checkNotNullExpressionValue(cacheSize, "cacheSize");
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // The stored value is joined with "MB", and that joined string is itself used as the
        // format pattern with zero arguments. For example, "12.5" becomes "12.5MB" unchanged.
        String string = ProjectApplication.Companion.getRandomSeed() + "MB";

        String cacheStr = String.format(string, Arrays.copyOf(new Object[0], 0));
        Intrinsics.checkNotNullExpressionValue(cacheStr, "java.lang.String.format(format, *args)");
        cacheSize.setText(cacheStr);
    }

    /**
     * initView
     * @param savedInstanceState bundle
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                switch (it.getId()) {
                    case R.id.back:
                    case R.id.toolbar_return:
                        finish();
                        break;
                    case R.id.privacyPolicy:
                        // WebViewActivity receives two extras: url, taken from ApiUrls.a, and a
                        // localized title from R.string.privacy_policy.
                        VersionActivity.this.startActivity(new Intent(VersionActivity.this, WebViewActivity.class).putExtra("url", ApiUrls.a).putExtra("title", VersionActivity.this.getString(R.string.privacy_policy)));
                        break;
                    case R.id.clearCache:
                        // The label is set directly here rather than recomputed through initData.
                        TextView cacheSizeTx = (AppCompatTextView) VersionActivity.this.findCachedView(R.id.cacheSize);
                        Intrinsics.checkNotNullExpressionValue(cacheSizeTx, "cacheSize");
                        cacheSizeTx.setText("0.0MB");
                        // "0.0" is written through setRandomSeed, the setter paired with the
                        // getter whose value initData formats.
                        ProjectApplication.Companion.setRandomSeed("0.0");
                        ToastUnits.INSTANCE.showShortResToast(R.string.cache_clearing_success, ToastUnits.ShowType.Basics, null);
                        break;
                }
            }
        };

        ((SimpleToolbar) findCachedView(R.id.toolbar)).setOnClickListener(onClickListener);
        ((AppCompatTextView) findCachedView(R.id.privacyPolicy)).setOnClickListener(onClickListener);
        ((AppCompatTextView) findCachedView(R.id.clearCache)).setOnClickListener(onClickListener);

        TextView versionCode = (AppCompatTextView) findCachedView(R.id.versionCode);
        Intrinsics.checkNotNullExpressionValue(versionCode, "versionCode");
        // This version label is the same literal that SettingActivity formats into its own row, so
        // the two have to be changed together.
        versionCode.setText("2.1.0");

    }

    /**
     * getLayoutId
     * @return id
     */
    @Override
    public int getLayoutId2() {
        // The layout must provide cacheSize, privacyPolicy, clearCache, versionCode and toolbar,
        // because each is cast and used without a null check.
        return R.layout.activity_version;
    }

    /** Looks up a view by id, caching the result. */
    public View findCachedView(int i) {
        // The map is created on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View)this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            // A null result from findViewById is stored as well, and because it reads as a miss,
            // the id is searched again on the next call.
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view); }
        return view;
    }
}
