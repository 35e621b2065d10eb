/*
 * Entry screen offering login or registration after the app tips dialog. initData shows the button
 * group and opens the dialog, and declining it closes the activity. Either button starts
 * MainActivity, then the login or register screen with save_account set, and finishes this one.
 * Leaving that screen therefore returns to MainActivity rather than here.
 */
package com.jalrevio.wuyoda.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.ui.activity.user.LoginActivity;
import com.jalrevio.wuyoda.ui.activity.user.RegisterActivity;
import com.jalrevio.wuyoda.view.CustomDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

/**
 * 描述: 中转页，登录或者注册
 */
public final class WelcomeActivity extends BaseActivity {
    /**
     * Lazily created map from view id to view, filled by getCachedView.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init();

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Clicks are told apart by comparing the clicked view with the cached views, which
                // are the same objects the listener was set on.
                if (Intrinsics.areEqual(it, (AppCompatTextView)WelcomeActivity.this.getCachedView(R.id.login))) {
                    // MainActivity starts first, so it sits under the login screen in the back
                    // stack.
                    WelcomeActivity.this.startActivity(new Intent(WelcomeActivity.this,MainActivity.class));
                    WelcomeActivity.this.startActivity(new Intent(WelcomeActivity.this,LoginActivity.class).putExtra("save_account",true));
                    WelcomeActivity.this.finish();
                } else if (Intrinsics.areEqual(it, (AppCompatButton)WelcomeActivity.this.getCachedView(R.id.registerBtn))) {
                    // Same order as login: MainActivity first, then registration on top of it.
                    WelcomeActivity.this.startActivity(new Intent(WelcomeActivity.this,MainActivity.class));
                    WelcomeActivity.this.startActivity(new Intent(WelcomeActivity.this,RegisterActivity.class).putExtra("save_account",true));
                    WelcomeActivity.this.finish();
                }

            }
        };
        ((AppCompatButton)this.getCachedView(R.id.registerBtn)).setOnClickListener(onClickListener);
        ((AppCompatTextView)this.getCachedView(R.id.login)).setOnClickListener(onClickListener);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Group loginBtnGroup = (Group)this.getCachedView(R.id.loginBtnGroup);
        // Throws IllegalStateException if the layout has no loginBtnGroup.
        Intrinsics.checkExpressionValueIsNotNull(loginBtnGroup, "loginBtnGroup");
        loginBtnGroup.setVisibility(View.VISIBLE);

        CustomDialog.INSTANCE.showAppTipsDialog(
                WelcomeActivity.this,
                new ResultCallback<Boolean>(){

                    @Override
                    public void onResult(Boolean result) {
                        // A null or false result counts as declining and closes the screen.
                        if(!Intrinsics.areEqual(result,true)){
                            finish();
                        }
                    }

                }
        );
    }

    /**
     * Calls findViewById only when the cache has no view for the id. A null lookup is stored but
     * retried next time, because null reads as a miss.
     */
    public View getCachedView(int id) {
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
