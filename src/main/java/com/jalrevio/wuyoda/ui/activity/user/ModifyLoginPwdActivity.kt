/*
 * Lets the logged-in user change the login password. The user first requests an SMS code for their
 * member id, then submits the new password together with that code. One click listener, built in
 * initView and attached to five views, decides what to do by view id. The getCode view's selected
 * state marks an SMS request as in flight until its callback runs. A successful send starts a
 * countdown whose timer is kept in countDownTimer so onDestroy can cancel it.
 */
package com.jalrevio.wuyoda.ui.activity.user

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.CommonUtils
import androidx.RequestCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.briveria.toolbar.SimpleToolbar
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.gyf.immersionbar.ImmersionBar

/**
 * 修改登录密码
 */
class ModifyLoginPwdActivity : BaseActivity() {

    /**
     * Assigned only when an SMS send succeeds, so it may never be set at all; onDestroy checks
     * isInitialized because reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var countDownTimer: CountDownTimer

    override fun getLayoutId2(): Int {
        return R.layout.activity_modify_login_pwd
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Fills the hint text with the login user's member_id; the !! needs a logged-in user and
        // throws NullPointerException when getLoginUser returns null.
        findViewById<AppCompatTextView>(R.id.editHint).text = String.format(getString(R.string.edit_login_pwd_hint), ProjectApplication.getLoginUser()!!.member_id)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.toolbar_return -> {
                    finish()
                }
                R.id.getCode -> {
                    // Selected means a send is still waiting for its callback, so another click
                    // only shows a toast instead of sending a second request.
                    if (findViewById<AppCompatTextView>(R.id.getCode).isSelected) {
                        ToastUnits.showShortResToast(R.string.sending_sms_code_hint)
                    } else {
                        findViewById<AppCompatTextView>(R.id.getCode).isSelected = true
                        CoreEngineKt.instance.sendSmsCode(ProjectApplication.getLoginUser()!!.member_id, "86", "password_modifying", object : RequestCallback<BasicsEntity> {
                            override fun b(response: BasicsEntity?) {
                                // Cleared before the response is examined, so the button works
                                // again whether the result was a failure, a null response or a
                                // success.
                                findViewById<AppCompatTextView>(R.id.getCode).isSelected = false
                                if (response != null) {
                                    ToastUnits.showLongToast(response.msg)
                                    if (response.code == 200) {
                                        // The countdown starts only for code 200; any other code
                                        // still shows the server's msg but leaves the button idle.
                                        startCountDown(ProjectApplication.getMaxCount())
                                    }
                                } else {
                                    ToastUnits.showShortResToast(R.string.request_failed_hint)
                                }
                            }
                        })
                    }
                }
                R.id.newPwdState -> {

                    // The icon's selected state records whether the password is visible: selected
                    // uses HideReturnsTransformationMethod (plain text), unselected masks the text
                    // with PasswordTransformationMethod.
                    findViewById<AppCompatImageView>(R.id.newPwdState).isSelected = !findViewById<AppCompatImageView>(R.id.newPwdState).isSelected
                    findViewById<AppCompatEditText>(R.id.newPwd).transformationMethod = if (findViewById<AppCompatImageView>(R.id.newPwdState).isSelected) HideReturnsTransformationMethod.getInstance()
                    else PasswordTransformationMethod.getInstance()
                    // Swapping the transformation method can move the cursor to the start, so it
                    // is put back at the end; for "abc123" this calls setSelection(6). The step is
                    // skipped when the field is empty.
                    if (!TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.newPwd).text))
                        findViewById<AppCompatEditText>(R.id.newPwd).setSelection(findViewById<AppCompatEditText>(R.id.newPwd).text.toString().length)
                }
                R.id.confirmPwdState -> {

                    // Same show/hide toggle as the new-password icon, applied to the confirmation
                    // field and its own icon.
                    findViewById<AppCompatImageView>(R.id.confirmPwdState).isSelected = !findViewById<AppCompatImageView>(R.id.confirmPwdState).isSelected
                    findViewById<AppCompatEditText>(R.id.confirmPwd).transformationMethod = if (findViewById<AppCompatImageView>(R.id.confirmPwdState).isSelected) HideReturnsTransformationMethod.getInstance()
                    else PasswordTransformationMethod.getInstance()
                    if (!TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.confirmPwd).text))
                        findViewById<AppCompatEditText>(R.id.confirmPwd).setSelection(findViewById<AppCompatEditText>(R.id.confirmPwd).text.toString().length)
                }

                R.id.confirmBtn -> {
                    // Nothing is sent unless CommonUtils.validateFields returns true for all three fields.
                    if (CommonUtils.validateFields(findViewById(R.id.verCodeContent), findViewById(R.id.newPwd), findViewById(R.id.confirmPwd))) {
                        //确认密码
                        if (TextUtils.equals(findViewById<AppCompatEditText>(R.id.newPwd).text, findViewById<AppCompatEditText>(R.id.confirmPwd).text)) {
                            // TextUtils.equals compares the two texts by content, so "abc1" typed
                            // in both fields reaches this call, while "abc1" and "abc2" show the
                            // mismatch toast. The new password and the code are sent with a
                            // literal "1" as the third argument.
                            CoreEngineKt.instance.modifyLoginPassword(findViewById<AppCompatEditText>(R.id.newPwd).text.toString(), findViewById<AppCompatEditText>(R.id.verCodeContent).text.toString(), "1", object : RequestCallback<BasicsEntity> {
                                override fun b(response: BasicsEntity?) {
                                    if (response != null) {
                                        ToastUnits.showLongToast(response.msg)
                                        // Only code 200 closes the screen; with any other code the
                                        // form stays filled, so the user can correct it after
                                        // reading msg.
                                        if (response.code == 200) finish()
                                    } else {
                                        ToastUnits.showShortResToast(R.string.request_failed_hint)
                                    }
                                }
                            })
                        } else {
                            ToastUnits.showShortResToast(R.string.request_confirm_pwd_failed_hint)
                        }
                    }
                }
            }
        }
        findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(listener)
        findViewById<AppCompatTextView>(R.id.getCode).setOnClickListener(listener)
        findViewById<AppCompatImageView>(R.id.newPwdState).setOnClickListener(listener)
        findViewById<AppCompatImageView>(R.id.confirmPwdState).setOnClickListener(listener)
        findViewById<AppCompatTextView>(R.id.confirmBtn).setOnClickListener(listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
    }

    private fun startCountDown(count: Int) {
        // Stores the returned timer in countDownTimer for onDestroy; the count passed in comes
        // from ProjectApplication.getMaxCount(), and the getCode view is handed over as well.
        countDownTimer = CommonUtils.startCountdown(this, count, findViewById<AppCompatTextView>(R.id.getCode))
    }

}
