/*
 * Shows a personalized recommendation switch backed by AppPreferences. initView attaches one click
 * listener to the toolbar and the switch, then sets the switch from the stored value. Each click
 * on the switch writes its new state back, and the toolbar return finishes the activity. Views
 * come from findCachedView, which caches them by id.
 */
package com.jalrevio.wuyoda.ui.activity.setting;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.AppPreferences;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

/**
 * @description 个性化推荐
 */
public final class PrivacyActivity extends BaseActivity {

    /**
     * Map from boxed view id to View, created lazily.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_privacy;
    }

    /**
     * No data step here; the stored setting is read in initView.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                switch (view.getId()) {
                    case R.id.toolbar_return:
                        finish();
                        break;
                    case R.id.recommendSwitch:
                        AppPreferences appPreferences = AppPreferences.INSTANCE;
                        SwitchCompat recommendSwitch = (SwitchCompat) findCachedView(R.id.recommendSwitch);
                        Intrinsics.checkNotNullExpressionValue(recommendSwitch, "recommendSwitch");
                        // A CompoundButton toggles itself before its click listener runs, so
                        // isChecked here is already the new state. A switch that was off stores
                        // true.
                        appPreferences.setPersonalRecommendation(recommendSwitch.isChecked());
                        break;
                }
            }
        };
        ((SimpleToolbar) findCachedView(R.id.toolbar)).setOnClickListener(onClickListener);
        ((SwitchCompat) findCachedView(R.id.recommendSwitch)).setOnClickListener(onClickListener);
        // Shows the stored setting from AppPreferences.INSTANCE.getPersonalRecommendation(). setChecked does not fire the click listener, so
        // this does not save the value back.
        SwitchCompat recommendSwitch = (SwitchCompat) findCachedView(R.id.recommendSwitch);
        Intrinsics.checkNotNullExpressionValue(recommendSwitch, "recommendSwitch");
        recommendSwitch.setChecked(AppPreferences.INSTANCE.getPersonalRecommendation());
    }

    /**
     * Returns viewCache's entry for id i, or finds and stores the view. A null entry is looked up
     * again on the next call.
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
