/*
 * Shows a non-looping three-page guide banner, and tapping any page opens the app tips dialog. If
 * the user accepts, the guide flag is cleared and JPush is initialised with debug mode off.
 * MainActivity then starts with this activity's incoming extras. The activity finishes whether the
 * user accepts or not.
 */
package com.jalrevio.wuyoda.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.AppPreferences;
import androidx.BannerHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.ResultCallback;
import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.view.CustomDialog;
import com.gyf.immersionbar.ImmersionBar;

import org.jetbrains.annotations.NotNull;

/**
 * 描述: 引导页
 */
public final class IntroduceActivity extends BaseActivity {

    @Override
    public int getLayoutId2() {
        return R.layout.activity_introduce;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ConvenientBanner<Integer> introduceBanner = (ConvenientBanner<Integer>) findViewById(R.id.introduceBanner);
        // Each page holder binds one drawable id from the list below, and every page gets its own
        // instance of the same click listener.
        ConvenientBanner<Integer> banner = introduceBanner.setPages(new CBViewHolderCreator() {

            @Override
            public Holder<Integer> createHolder(@NotNull View itemView) {
                return new BannerHolder(itemView, new View.OnClickListener(){

                    @Override
                    public final void onClick(View it) {
                        CustomDialog.INSTANCE.showAppTipsDialog(
                                IntroduceActivity.this,
                                new ResultCallback<Boolean>() {
                                    @Override
                                    public void onResult(Boolean result) {
                                        // areEqual accepts a null result, which counts as
                                        // declining.
                                        if(Intrinsics.areEqual(result, true)){
                                            // Only an accepted dialog clears the guide flag.
                                            AppPreferences.INSTANCE.setGuide(false);

                                            JPushInterface.setDebugMode(false);
                                            // JPush starts only after the user has accepted the
                                            // tips dialog.
                                            JPushInterface.init(IntroduceActivity.this);

                                            // putExtras(getIntent()) copies every extra from the
                                            // launching intent, so data passed to this screen
                                            // carries on to MainActivity.
                                            startActivity(new Intent(IntroduceActivity.this,MainActivity.class).putExtras(getIntent()));
                                        }
                                        // This runs for both answers, so declining closes the
                                        // guide without opening MainActivity.
                                        finish();
                                    }

                                }
                        );
                    }

                });
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_introduce_home_banner;
            }
        }, CollectionsKt.listOf(
                R.drawable.pic_introduce_one,
                R.drawable.pic_introduce_two,
                R.drawable.pic_introduce_three
        )).setPageIndicator(new int[]{
                R.drawable.ic_indicator_selected,
                R.drawable.ic_indicator
        });
        // Throws IllegalStateException if the chained calls returned null.
        Intrinsics.checkExpressionValueIsNotNull((Object) banner, "introduceBanner.setPages…R.drawable.ic_indicator))");
        // Looping is turned off on the returned banner, so swiping past the last page does not
        // wrap back to the first.
        banner.setCanLoop(false);
    }
}
