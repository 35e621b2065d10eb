/*
 * Runs the SMS-code sign-in screen and reacts to login broadcasts. initView registers for
 * LOGIN_SUCCESS and WX_LOGIN_SUCCESS and wires one click listener. sendCode validates the phone
 * field, asks CoreEngineKt to send a code and, on code 200, opens InputCodeActivity; pwdLogin
 * opens LoginActivity; weChatLogin calls WeChatHelper. The handler a finishes this screen on
 * LOGIN_SUCCESS. On WX_LOGIN_SUCCESS it signs in by union id and routes to phone binding, region
 * selection or the target screen. The extras of this screen's own intent are passed on to each
 * screen opened after a send or login result.
 */
package com.jalrevio.wuyoda.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.RequestCallback;
import androidx.CommonUtils;
import androidx.WeChatHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.LoginManager;
import androidx.BroadcastHandler;

import com.briveria.toolbar.SimpleToolbar;
import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseActivity;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.BasicsEntity;
import com.jalrevio.wuyoda.entity.LoginEntity;
import com.jalrevio.wuyoda.utils.ToastUnits;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

/**
 * @Describe 验证码登录
 */

public final class CodeLoginActivity extends BaseActivity implements BroadcastHandler {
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
    }

    /**
     * initView
     * @param savedInstanceState bundle
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // These two action names are the only ones the switch in a() acts on; any other action is
        // ignored there.
        registerActions("LOGIN_SUCCESS", "WX_LOGIN_SUCCESS");
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                switch (it.getId()) {
                    case R.id.back:
                    case R.id.toolbar_return:
                        finish();
                        break;
                    case R.id.pwdLogin:
                        startActivity(new Intent(CodeLoginActivity.this, LoginActivity.class));
                        break;
                    case R.id.weChatLogin:
                        WeChatHelper.d(CodeLoginActivity.this);

                        break;
                    case R.id.sendCode:
                        // validateFields takes an array of fields; here it is a one-element array
                        // holding just the phone input.
                        TextView[] views = new TextView[1];
                        views[0] = (AppCompatEditText) findCachedView(R.id.phoneNumber);

                        // A code is requested only when CommonUtils.validateFields accepts the phone field.
                        if (CommonUtils.validateFields(views)) {
                            // The phone text, the literal "86" and the literal "register_finish"
                            // go to sendSmsCode. String.valueOf turns a null Editable into the
                            // text "null" rather than throwing.
                            CoreEngineKt.Companion.getInstance().sendSmsCode(String.valueOf(((AppCompatEditText) findCachedView(R.id.phoneNumber)).getText()), "86", "register_finish", new RequestCallback<BasicsEntity>() {
                                @Override
                                public void b(BasicsEntity t) {
                                    if (t != null) {
                                        // The server's message is toasted for every non-null
                                        // response, whether it succeeded or not.
                                        ToastUnits.INSTANCE.showShortToast(t.getMsg(), ToastUnits.ShowType.Basics, null);
                                        if (t.getCode() == 200) {
                                            // On code 200, the phone number is read from the field
                                            // again and passed as loginPhone, along with all
                                            // extras of this screen's intent.
                                            startActivity(new Intent(CodeLoginActivity.this, InputCodeActivity.class).putExtra("loginPhone", String.valueOf(((AppCompatEditText) findCachedView(R.id.phoneNumber)).getText())).putExtras(getIntent()));
                                        }
                                    } else {
                                        // A null response shows the generic R.string.feed_back
                                        // toast.
                                        ToastUnits.INSTANCE.showShortResToast(R.string.feed_back, ToastUnits.ShowType.Basics, null);
                                    }
                                }
                            });
                        }
                        break;
                }
            }
        };

        ((AppCompatTextView) findCachedView(R.id.areaCode)).setOnClickListener(onClickListener);
        ((AppCompatButton) findCachedView(R.id.sendCode)).setOnClickListener(onClickListener);
        ((AppCompatTextView) findCachedView(R.id.pwdLogin)).setOnClickListener(onClickListener);
        ((AppCompatImageView) findCachedView(R.id.weChatLogin)).setOnClickListener(onClickListener);
        ((SimpleToolbar) findCachedView(R.id.toolbar)).setOnClickListener(onClickListener);
    }

    /**
     * getLayoutId
     * @return id
     */
    @Override
    public int getLayoutId2() {
        return R.layout.activity_code_login;
    }

    /** Handles the broadcast actions registered in initView. */
    @Override
    public void a(Intent intent, String action) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Intrinsics.checkNotNullParameter(action, "action");

        // The branch is chosen by the action's hashCode, and each branch then confirms the string
        // with equals, so a different action with a matching hash does nothing.
        switch(action.hashCode()) {
            case -179449841:
                if(action.equals("WX_LOGIN_SUCCESS")){
                    LoginManager loginHelper = LoginManager.instance;
                    // save_account defaults to false when the extra is absent.
                    boolean saveAccount = intent.getBooleanExtra("save_account", false);
                    String unionId = intent.getStringExtra("unionid");
                    // A missing unionid becomes an empty string before the login call.
                    String unionIdOrEmpty = unionId != null ? unionId : "";
                    LoginManager.loginByUnionWithDefaults(loginHelper, saveAccount, unionIdOrEmpty, null, null, new RequestCallback<LoginEntity>() {
                        @Override
                        public void b(LoginEntity t) {
                            if (t != null) {
                                if (t.getCode() == 400) {
                                    // Code 400 opens BindPhoneActivity with unionid read again
                                    // from the broadcast intent, so this value can be null even
                                    // though the login call received an empty string.
                                    startActivity(new Intent(CodeLoginActivity.this, BindPhoneActivity.class).putExtra("unionid", intent.getStringExtra("unionid")).putExtras(getIntent()));
                                } else if (t.getCode() == 200) {
                                    // On code 200, an intl value of "0" routes through region
                                    // selection first. Any other value goes to CommonUtils.redirectToTargetClass with this
                                    // screen's extras. Codes other than 200 and 400 do nothing.
                                    if (Intrinsics.areEqual(t.getData().getIntl(), "0")) {
                                        startActivity(new Intent(CodeLoginActivity.this, SelectRegionActivity.class).putExtras(getIntent()));
                                    } else {
                                        CommonUtils.redirectToTargetClass(CodeLoginActivity.this, getIntent());
                                    }
                                }
                            } else {
                                // A null login response shows the generic R.string.feed_back
                                // toast.
                                ToastUnits.INSTANCE.showShortResToast(R.string.feed_back, ToastUnits.ShowType.Basics, null);
                            }
                        }
                    }, 12, null);
                }
                break;
            case -1744760595:
                if(action.equals("LOGIN_SUCCESS")){
                    // LOGIN_SUCCESS closes this screen without reading anything from the broadcast
                    // intent.
                    finish();
                }
        }
    }

    /** Looks up a view by id, caching the result. */
    public View findCachedView(int i) {
        // The map is created on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View)this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            // A null from findViewById is stored too, and because it reads as a miss, the id is
            // searched again on the next call.
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view); }
        return view;
    }
}
