/*
 * Drives a login or registration form: initData builds a captcha and preselects a radio button,
 * and initView wires two buttons. The main button checks that the fields are filled and that the
 * captcha matches, then hands account, password, captcha and invite code to the listener from
 * setLoginParams. The second button, labelled with loginType, opens the login or register activity
 * with the host's extras and finishes the host. setLoginParams must run before initView and before
 * any click, and views are found through an id cache that onDestroyView empties.
 */
package androidx;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;

import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.base.BaseFragment;
import com.jalrevio.wuyoda.ui.activity.user.LoginFrameActivity;
import com.jalrevio.wuyoda.ui.activity.user.RegisterFrameActivity;
import com.jalrevio.wuyoda.utils.ToastUnits;

import java.util.HashMap;

public final class LoginFragment extends BaseFragment {
    /**
     * Maps view id to view and is created on first lookup; it is emptied in onDestroyView so that
     * lookups after the view is recreated do not return views from the old one.
     */
    public HashMap _$_findViewCache;
    public ResultListener loginCallback;
    /**
     * A string resource id that both labels the pwdLogin button and picks the target screen; it
     * stays 0 until setLoginParams runs.
     */
    public int loginType;
    public CaptchaGenerator verifyCode;

    /**
     * Throws the uninitialized-property error when setLoginParams has not set loginCallback yet;
     * the throw null after it is never reached.
     */
    public static final ResultListener access$getLoginCallback$p(LoginFragment loginFragment) {
        ResultListener resultListener = loginFragment.loginCallback;
        if (resultListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginCallback");
            throw null;
        }
        return resultListener;
    }

    public static final int access$getLoginType$p(LoginFragment loginFragment) {
        return loginFragment.loginType;
    }

    /**
     * verifyCode is assigned in initData, so reading it through here before that throws.
     */
    public static final CaptchaGenerator access$getVerifyCode$p(LoginFragment loginFragment) {
        CaptchaGenerator captchaGenerator = loginFragment.verifyCode;
        if (captchaGenerator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("verifyCode");
            throw null;
        }
        return captchaGenerator;
    }

    @Override
    public void initData(Bundle bundle) {
        // The captcha is built on verificationCodeImage, and refresh() is called right away so a
        // code exists before the first login click compares against getCode().
        CaptchaGenerator captchaGenerator = new CaptchaGenerator((AppCompatImageView) _$_findCachedViewById(R.id.verificationCodeImage), 4, 3, 25.0f);
        this.verifyCode = captchaGenerator;
        if (captchaGenerator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("verifyCode");
            throw null;
        }
        captchaGenerator.refresh();
        AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) _$_findCachedViewById(R.id.zgdlRadio);
        Intrinsics.checkNotNullExpressionValue(appCompatRadioButton, "zgdlRadio");
        appCompatRadioButton.setChecked(true);
    }

    @Override
    public void initView(Bundle bundle) {
        ((AppCompatButton) _$_findCachedViewById(R.id.login)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                CommonUtils.hideKeyboard(LoginFragment.this.requireActivity());
                TextView[] textViewArr = {(AppCompatEditText) LoginFragment.this._$_findCachedViewById(R.id.accountEdit), (AppCompatEditText) LoginFragment.this._$_findCachedViewById(R.id.pwdEdit), (AppCompatEditText) LoginFragment.this._$_findCachedViewById(R.id.verCodeEdit)};
                // Only account, password and captcha go through validateFields; the invite code is
                // optional, and nothing is sent unless this passes.
                if (CommonUtils.validateFields(textViewArr)) {
                    AppCompatEditText appCompatEditText = (AppCompatEditText) LoginFragment.this._$_findCachedViewById(R.id.verCodeEdit);
                    Intrinsics.checkNotNullExpressionValue(appCompatEditText, "verCodeEdit");
                    // This is an exact, case-sensitive match against the current captcha; on a
                    // mismatch only a toast appears, the listener is not called and the captcha is
                    // kept, so the same code can be tried again.
                    if (!Intrinsics.areEqual(String.valueOf(appCompatEditText.getText()), LoginFragment.access$getVerifyCode$p(LoginFragment.this).getCode())) {
                        ToastUnits.INSTANCE.showShortResToast(R.string.ver_code_error, ToastUnits.ShowType.Basics, null);
                    } else {
                        ResultListener access$getLoginCallback$p = LoginFragment.access$getLoginCallback$p(LoginFragment.this);
                        AppCompatEditText appCompatEditText2 = (AppCompatEditText) LoginFragment.this._$_findCachedViewById(R.id.accountEdit);
                        Intrinsics.checkNotNullExpressionValue(appCompatEditText2, "accountEdit");
                        String valueOf = String.valueOf(appCompatEditText2.getText());
                        AppCompatEditText appCompatEditText3 = (AppCompatEditText) LoginFragment.this._$_findCachedViewById(R.id.pwdEdit);
                        Intrinsics.checkNotNullExpressionValue(appCompatEditText3, "pwdEdit");
                        String valueOf2 = String.valueOf(appCompatEditText3.getText());
                        AppCompatEditText appCompatEditText4 = (AppCompatEditText) LoginFragment.this._$_findCachedViewById(R.id.verCodeEdit);
                        Intrinsics.checkNotNullExpressionValue(appCompatEditText4, "verCodeEdit");
                        String valueOf3 = String.valueOf(appCompatEditText4.getText());
                        AppCompatEditText appCompatEditText5 = (AppCompatEditText) LoginFragment.this._$_findCachedViewById(R.id.accountInviteCode);
                        Intrinsics.checkNotNullExpressionValue(appCompatEditText5, "accountInviteCode");
                        // An empty invite field yields "" rather than null, so the listener always
                        // receives four non-null strings.
                        String str = "";
                        if (!TextUtils.isEmpty(appCompatEditText5.getText())) {
                            AppCompatEditText appCompatEditText6 = (AppCompatEditText) LoginFragment.this._$_findCachedViewById(R.id.accountInviteCode);
                            Intrinsics.checkNotNullExpressionValue(appCompatEditText6, "accountInviteCode");
                            str = String.valueOf(appCompatEditText6.getText());
                        }
                        // The argument order is account, password, captcha, invite code.
                        access$getLoginCallback$p.onResult(valueOf, valueOf2, valueOf3, str);
                    }
                }
            }
        });
        // When loginType is to_register, the account field takes the mobile_number_email_address
        // hint; otherwise the main button is relabelled as register.
        if (this.loginType == R.string.to_register) {
            AppCompatEditText appCompatEditText = (AppCompatEditText) _$_findCachedViewById(R.id.accountEdit);
            Intrinsics.checkNotNullExpressionValue(appCompatEditText, "accountEdit");
            appCompatEditText.setHint(getString(R.string.mobile_number_email_address));
        } else {
            ((AppCompatButton) _$_findCachedViewById(R.id.login)).setText(R.string.register);
        }
        ((AppCompatButton) _$_findCachedViewById(R.id.pwdLogin)).setText(this.loginType);
        ((AppCompatButton) _$_findCachedViewById(R.id.pwdLogin)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                CommonUtils.hideKeyboard(LoginFragment.this.requireActivity());
                // Any loginType other than to_login or to_register starts nothing, yet the host
                // activity still finishes below.
                int access$getLoginType$p = LoginFragment.access$getLoginType$p(LoginFragment.this);
                if (access$getLoginType$p == R.string.to_login) {
                    Fragment fragment = LoginFragment.this;
                    Intent intent = new Intent(LoginFragment.this.requireActivity(), LoginFrameActivity.class);
                    Activity requireActivity = LoginFragment.this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    // putExtras copies the host activity's intent extras into the new intent,
                    // carrying its launch data over to the next screen.
                    fragment.startActivity(intent.putExtras(requireActivity.getIntent()));
                } else if (access$getLoginType$p == R.string.to_register) {
                    Fragment fragment2 = LoginFragment.this;
                    Intent intent2 = new Intent(LoginFragment.this.requireActivity(), RegisterFrameActivity.class);
                    Activity requireActivity2 = LoginFragment.this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    fragment2.startActivity(intent2.putExtras(requireActivity2.getIntent()));
                }
                // Finishing after startActivity removes the current screen, so back does not
                // return to it.
                LoginFragment.this.requireActivity().finish();
            }
        });
    }

    /**
     * The listener must be non-null; loginType is read when initView runs and loginCallback on
     * each login click, so call this before the view is set up.
     */
    public final void setLoginParams(int type, ResultListener resultListener) {
        Intrinsics.checkNotNullParameter(resultListener, "loginCallback");
        this.loginCallback = resultListener;
        this.loginType = type;
    }

    @Override // com.jalrevio.wuyoda.base.BaseFragment
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns a cached view, or else looks the view up in the fragment's root view and caches it;
     * with no root view it returns null and caches nothing.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        // A missing id is stored as null, and because a null hit counts as a miss, it is looked up
        // again the next time.
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
