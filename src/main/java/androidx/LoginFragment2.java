/*
 * Login screen that takes an account, an SMS verification code and an optional invite code.
 * setLoginParams stores a result listener and a login type, which is a string resource id.
 * initView shows that id as text on the pwdLogin button, and the same id decides which activity
 * that button opens. One click listener serves three views: login hands the field texts to the
 * listener, getVerCode requests a code and starts a countdown on success, and pwdLogin switches
 * screens and finishes the host activity. Views come from findCachedView, whose cache
 * onDestroyView clears, and onDestroy cancels any running countdown.
 */
package androidx;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseFragment;
import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.BasicsEntity;
import com.jalrevio.wuyoda.ui.activity.user.LoginFrameActivity;
import com.jalrevio.wuyoda.ui.activity.user.RegisterFrameActivity;
import com.jalrevio.wuyoda.utils.ToastUnits;

import java.util.HashMap;

public final class LoginFragment2 extends BaseFragment {
    /**
     * Maps view id to View; it is created on the first lookup and emptied when the fragment's view
     * is destroyed.
     */
    public HashMap viewCache;
    /**
     * A string resource id, not an index; it stays 0 until setLoginParams runs.
     */
    public int loginType;
    /**
     * Set only by setLoginParams; the login click reads it through getLoginCallback, which throws
     * if it is still null.
     */
    public ResultListener loginCallback;
    /**
     * Stays null until an SMS request returns code 200, so it may remain unset for the fragment's
     * whole life.
     */
    public CountDownTimer countDownTimer;

    // Static accessors used by the listeners below; uninitialized late fields throw.
    public static final CountDownTimer getCountDownTimer(LoginFragment2 fragment) {
        CountDownTimer timer = fragment.countDownTimer;
        // Intrinsics throws here, so callers never receive null.
        if (timer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("countDownTimer");
            throw null;
        }
        return timer;
    }

    public static final ResultListener getLoginCallback(LoginFragment2 fragment) {
        ResultListener callback = fragment.loginCallback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginCallback");
            throw null;
        }
        return callback;
    }

    public static final int getLoginType(LoginFragment2 fragment) {
        return fragment.loginType;
    }

    /**
     * Lets the SMS reply callback, which runs inside the anonymous listener, start the countdown.
     */
    public static final void triggerCountDown(LoginFragment2 fragment) {
        fragment.startCountDown();
    }

    public static final void setCountDownTimer(LoginFragment2 fragment, CountDownTimer timer) {
        fragment.countDownTimer = timer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Expects setLoginParams to have run first, since loginType goes to setText as a resource id
     * and also decides the login button's label.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Branches by comparing the clicked view with the cached login, getVerCode and pwdLogin
        // views; a click on any other view does nothing.
        View.OnClickListener itemClick = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (Intrinsics.areEqual(view, (AppCompatButton) LoginFragment2.this.findCachedView(R.id.login))) {
                    CommonUtils.hideKeyboard(LoginFragment2.this.requireActivity());
                    TextView[] fields = {(AppCompatEditText) LoginFragment2.this.findCachedView(R.id.accountEdit), (AppCompatEditText) LoginFragment2.this.findCachedView(R.id.verCodeEdit)};
                    // The listener is called only when CommonUtils.validateFields accepts both the
                    // account and the code field.
                    if (CommonUtils.validateFields(fields)) {
                        ResultListener callback = LoginFragment2.getLoginCallback(LoginFragment2.this);
                        AppCompatEditText accountEdit = (AppCompatEditText) LoginFragment2.this.findCachedView(R.id.accountEdit);
                        Intrinsics.checkNotNullExpressionValue(accountEdit, "accountEdit");
                        String account = String.valueOf(accountEdit.getText());
                        AppCompatEditText verCodeEdit = (AppCompatEditText) LoginFragment2.this.findCachedView(R.id.verCodeEdit);
                        Intrinsics.checkNotNullExpressionValue(verCodeEdit, "verCodeEdit");
                        String verCode = String.valueOf(verCodeEdit.getText());
                        AppCompatEditText inviteCodeEdit = (AppCompatEditText) LoginFragment2.this.findCachedView(R.id.accountInviteCode);
                        Intrinsics.checkNotNullExpressionValue(inviteCodeEdit, "accountInviteCode");
                        // The arguments are the account, the code, an always-empty third value and
                        // the invite code, which becomes "" when its field is empty.
                        callback.onResult(account, verCode, "", TextUtils.isEmpty(inviteCodeEdit.getText()) ? "" : String.valueOf(((AppCompatEditText) LoginFragment2.this.findCachedView(R.id.accountInviteCode)).getText()));
                    }
                } else {
                    AppCompatTextView verCodeView = (AppCompatTextView) LoginFragment2.this.findCachedView(R.id.getVerCode);
                    if (Intrinsics.areEqual(view, verCodeView)) {
                        ((AppCompatEditText) LoginFragment2.this.findCachedView(R.id.verCodeEdit)).requestFocus();
                        // Focus moves to the code field first, and the request goes out only if
                        // the account field passes validation.
                        if (CommonUtils.validateFields((AppCompatEditText) LoginFragment2.this.findCachedView(R.id.accountEdit))) {
                            Intrinsics.checkNotNullExpressionValue(verCodeView, "getVerCode");
                            // Selected while a code request is still pending
                            if (verCodeView.isSelected()) {
                                ToastUnits.INSTANCE.showShortResToast(R.string.click_fast, ToastUnits.ShowType.Basics, null);
                                return;
                            }
                            // Selected marks a request in flight, so a second tap before the reply
                            // shows click_fast instead of sending again; the reply clears it
                            // whatever the outcome.
                            verCodeView.setSelected(true);
                            // The account is sent with "86" and "register_finish" as fixed
                            // arguments.
                            CoreEngineKt.Companion.getInstance().sendSmsCode(String.valueOf(((AppCompatEditText) LoginFragment2.this.findCachedView(R.id.accountEdit)).getText()), "86", "register_finish", new ResultCallback<BasicsEntity>() {

                                @Override
                                public void onResult(BasicsEntity basicsEntity) {
                                    TextView textView = (AppCompatTextView) LoginFragment2.this.findCachedView(R.id.getVerCode);
                                    // After onDestroyView the cache is empty and getView is null,
                                    // so a late reply finds no view and stops here.
                                    if (textView == null) {
                                        return;
                                    }
                                    Intrinsics.checkNotNullExpressionValue(textView, "getVerCode");
                                    textView.setSelected(false);
                                    if (basicsEntity != null) {
                                        ToastUnits.INSTANCE.showShortToast(basicsEntity.getMsg(), ToastUnits.ShowType.Basics, null);
                                        // The server message is shown either way, but only code
                                        // 200 starts the countdown.
                                        if (basicsEntity.getCode() == 200) {
                                            LoginFragment2.triggerCountDown(LoginFragment2.this);
                                        }
                                    } else {
                                        // With no reply entity, the load_fail string is shown
                                        // instead of a server message.
                                        ToastUnits.INSTANCE.showShortResToast(R.string.load_fail, ToastUnits.ShowType.Basics, null);
                                    }
                                }
                            });
                            return;
                        }
                        return;
                    } else if (Intrinsics.areEqual(view, (AppCompatButton) LoginFragment2.this.findCachedView(R.id.pwdLogin))) {
                        CommonUtils.hideKeyboard(LoginFragment2.this.requireActivity());
                        // The login type selects which screen to switch to
                        switch (LoginFragment2.getLoginType(LoginFragment2.this)) {
                            case R.string.to_login: {
                                Fragment fragment = LoginFragment2.this;
                                Intent intent = new Intent(LoginFragment2.this.requireActivity(), LoginFrameActivity.class);
                                Activity activity = LoginFragment2.this.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                // putExtras copies the current activity's intent extras, so the
                                // new screen receives the same parameters.
                                fragment.startActivity(intent.putExtras(activity.getIntent()));
                                break;
                            }
                            case R.string.to_register: {
                                Fragment fragment = LoginFragment2.this;
                                Intent intent = new Intent(LoginFragment2.this.requireActivity(), RegisterFrameActivity.class);
                                Activity activity = LoginFragment2.this.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                fragment.startActivity(intent.putExtras(activity.getIntent()));
                                break;
                            }
                            default:
                                break;
                        }
                        // The host activity is finished even when loginType matches neither case,
                        // and then no screen is started.
                        LoginFragment2.this.requireActivity().finish();
                    }
                }
            }
        };
        ((AppCompatButton) findCachedView(R.id.login)).setOnClickListener(itemClick);
        ((AppCompatTextView) findCachedView(R.id.getVerCode)).setOnClickListener(itemClick);
        ((AppCompatButton) findCachedView(R.id.pwdLogin)).setOnClickListener(itemClick);
        ((AppCompatButton) findCachedView(R.id.pwdLogin)).setText(loginType);
        // zgdlRadio starts checked each time the view is built.
        RadioButton appCompatRadioButton = (AppCompatRadioButton) findCachedView(R.id.zgdlRadio);
        Intrinsics.checkNotNullExpressionValue(appCompatRadioButton, "zgdlRadio");
        appCompatRadioButton.setChecked(true);
        // With to_login as the type, the main button reads register instead of its layout text.
        if (loginType == R.string.to_login) {
            ((AppCompatButton) findCachedView(R.id.login)).setText(R.string.register);
        }
    }

    /**
     * Builds the timer through CommonUtils.startCountdown with ProjectApplication's max count and
     * the getVerCode view, and keeps it so onDestroy can cancel it.
     */
    public final void startCountDown() {
        CountDownTimer timer = CommonUtils.startCountdown(requireContext(), ProjectApplication.Companion.getMaxCount(), (AppCompatTextView) findCachedView(R.id.getVerCode));
        Intrinsics.checkNotNullExpressionValue(timer, "ToolsUtils.CountDownTime\u2026honeCodeTime, getVerCode)");
        countDownTimer = timer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only when a countdown was started; otherwise the field stays null.
        if (countDownTimer != null) {
            CountDownTimer countDownTimer2 = countDownTimer;
            if (countDownTimer2 != null) {
                countDownTimer2.cancel();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("countDownTimer");
                throw null;
            }
        }
    }

    /**
     * Returns the cached view, or looks the id up under the root view and caches the result. With
     * no root view, before creation or after destruction, it returns null and caches nothing.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            // A missing id is stored as null, so it is searched again on the next call.
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Clearing here keeps a recreated view from being served views of the old hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Must run before initView and before login is clicked; a null listener throws at once.
     */
    public final void setLoginParams(int type, ResultListener resultListener) {
        Intrinsics.checkNotNullParameter(resultListener, "loginCallback");
        loginCallback = resultListener;
        loginType = type;
    }
}
