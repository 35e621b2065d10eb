/*
 * Shows the signed-in user's masked phone number and email, and sends taps to the screens that
 * edit the password, phone or email. initView attaches one shared click listener that branches on
 * the tapped view's id. onResume refills both text fields from
 * ProjectApplication.Companion.getLoginUser() each time the screen comes back to the foreground,
 * so changes made on those screens appear on return. All views are fetched through findCachedView,
 * which fills _$_findViewCache on demand.
 */
package com.jalrevio.wuyoda.ui.activity.setting;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.entity.LoginEntityData;
import com.jalrevio.wuyoda.ui.activity.user.EmailActivity;
import com.jalrevio.wuyoda.ui.activity.user.ModifyLoginPwdActivity;
import com.jalrevio.wuyoda.ui.activity.user.PhoneNumberActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

/**
 * @Describe 安全中心
 */

public final class SecurityCenterActivity extends BaseActivity {
    /**
     * Maps a view id, boxed as an Integer, to the View found for it. findCachedView creates it on
     * first use, and nothing here clears it, so entries last as long as the activity.
     */
    public HashMap _$_findViewCache;

    /**
     * initData
     * @param savedInstanceState bundle
     */
    @Override
    public void initData(Bundle savedInstanceState) {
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
                // Only the four ids below are acted on; a click from any other view using this
                // listener passes through the switch with no effect.
                switch (it.getId()) {
                    case R.id.toolbar_return:
                        finish();
                        break;
                    case R.id.editLoginPwd:
                        CommonUtils.startActivity(SecurityCenterActivity.this, ModifyLoginPwdActivity.class);
                        break;
                    case R.id.phone_number_title:
                        CommonUtils.startActivity(SecurityCenterActivity.this, PhoneNumberActivity.class);
                        break;
                    case R.id.email_title:
                        CommonUtils.startActivity(SecurityCenterActivity.this, EmailActivity.class);
                        break;
                }
            }
        };

        ((SimpleToolbar) findCachedView(R.id.toolbar)).setOnClickListener(onClickListener);
        ((AppCompatTextView) findCachedView(R.id.editLoginPwd)).setOnClickListener(onClickListener);
        ((AppCompatTextView) findCachedView(R.id.phone_number_title)).setOnClickListener(onClickListener);
        ((AppCompatTextView) findCachedView(R.id.email_title)).setOnClickListener(onClickListener);
    }

    /**
     * getLayoutId
     * @return id
     */
    @Override
    public int getLayoutId2() {
        return R.layout.activity_security_center;
    }

    @Override
    public void onResume() {
        AppCompatTextView phoneNumber = (AppCompatTextView) findCachedView(R.id.phoneNumber);
        Intrinsics.checkNotNullExpressionValue(phoneNumber, "phoneNumber");
        ProjectApplication.Companion companion = ProjectApplication.Companion;
        // The login user is read fresh on every resume rather than kept in a field, so the text
        // always reflects the current value.
        LoginEntityData loginEntityData = companion.getLoginUser();
        if (loginEntityData == null) {
            // A missing login user is not tolerated: the Kotlin intrinsic throws a
            // NullPointerException, so this screen can only be shown while a user is logged in.
            Intrinsics.throwNpe();
            throw null;
        }
        // The stored phone number goes through CommonUtils.maskPhoneNumber before display, so the
        // raw value is never set on the view here.
        phoneNumber.setText(CommonUtils.maskPhoneNumber(loginEntityData.getMember_tel2()));

        AppCompatTextView email = (AppCompatTextView) findCachedView(R.id.email);
        Intrinsics.checkNotNullExpressionValue(email, "email");
        // getLoginUser is called a second time instead of reusing the first result, so the null
        // check is repeated for the email field.
        LoginEntityData loginEntityData1 = companion.getLoginUser();
        if (loginEntityData1 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        email.setText(loginEntityData1.getMember_email());
        // super.onResume runs only after both fields have been filled.
        super.onResume();
    }

    /** Looks up a view by id, caching the result. */
    public View findCachedView(int i) {
        // The map is created on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View)this._$_findViewCache.get(Integer.valueOf(i));
        // A miss calls findViewById and stores the result even when it is null. Because get then
        // returns null again, a missing id is searched afresh on every call instead of being
        // remembered as absent.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view); }
        return view;
    }
}
