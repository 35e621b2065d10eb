/*
 * Runs the email-based password reset. One tap asks CoreEngineKt.instance.sendMail for a code, and
 * the confirm tap sends the email, code and new password to forgotPassword, closing the screen
 * when the reply code is 200. A single click listener routes every button by view id, including
 * two toggles that switch each password field between plain and masked text. The getEmailCode
 * button's selected state marks a request in flight. A successful send stores the countdown from
 * CommonUtils.startCountdown in emailTimer, which onDestroy cancels only if it was assigned.
 */
package com.jalrevio.wuyoda.ui.activity.user

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.RequestCallback
import androidx.CommonUtils
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_forget_pwd.*

class ForgetPwdActivity : BaseActivity() {

    // Assigned only after a send with code 200, so it can stay uninitialized for the whole life of
    // the screen.
    lateinit var emailTimer: CountDownTimer

    override fun getLayoutId2(): Int {
        return R.layout.activity_forget_pwd
    }

    override fun initData(bundle: Bundle?) {

    }

    override fun initView(bundle: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        val onClickListener = View.OnClickListener {
            when (it.id) {
                //获取邮箱验证码
                R.id.getEmailCode -> {
                    // Focus moves to the code field before validation, so it moves even when the
                    // email check fails.
                    emailCodeEdit.requestFocus()
                    if (!CommonUtils.validateFields(emailEdit)) return@OnClickListener
                    // Selected means a send is pending: a second tap before the reply shows a wait
                    // toast instead of mailing again.
                    if (getEmailCode.isSelected) {
                        ToastUnits.showShortResToast(R.string.str_sendcode_later)
                        return@OnClickListener
                    }
                    getEmailCode.isSelected = true
                    CoreEngineKt.instance.sendMail(emailEdit.text.toString(), "1", object : RequestCallback<BasicsEntity> {
                        override fun b(data: BasicsEntity?) {
                            // Cleared on every reply, failed or not, so the user can request
                            // again.
                            getEmailCode.isSelected = false
                            if (null != data) {
                                ToastUnits.showShortToast(data.msg)
                                if (data.code == 200) {
                                    // Each successful send stores a new timer here, tied to the
                                    // getEmailCode button.
                                    emailTimer = CommonUtils.startCountdown(
                                        this@ForgetPwdActivity,
                                        ProjectApplication.maxCount,
                                        getEmailCode
                                    )
                                }
                            } else {
                                ToastUnits.showShortResToast(R.string.network_error)
                            }
                        }
                    })
                }
                //确认按钮
                R.id.confirmBtn -> {
                    // All four fields must pass validation before the passwords are compared.
                    if (!CommonUtils.validateFields(emailEdit, emailCodeEdit, pwdEdit, pwdAgainEdit)) return@OnClickListener
                    // TextUtils.equals compares the text content, so differing entries stop here
                    // before any network call.
                    if (!TextUtils.equals(pwdEdit.text.toString(), pwdAgainEdit.text.toString())) {
                        ToastUnits.showShortResToast(R.string.email_pwd_not_same)
                        return@OnClickListener
                    }
                    // Only the first password is sent, because the check above proved both entries
                    // equal.
                    CoreEngineKt.instance.forgotPassword(emailEdit.text.toString(), emailCodeEdit.text.toString(), pwdEdit.text.toString(), object : RequestCallback<BasicsEntity> {
                        override fun b(data: BasicsEntity?) {
                            if (null != data) {
                                ToastUnits.showShortToast(data.msg)
                                // Any other code keeps the screen open with the server message
                                // already shown.
                                if (data.code == 200) {
                                    finish()
                                }
                            } else {
                                ToastUnits.showShortResToast(R.string.network_error)
                            }
                        }
                    })
                }
                //校准密码是否可视按钮
                R.id.pwdEditStatus -> {
                    // Selected means visible: HideReturnsTransformationMethod shows the plain text
                    // and PasswordTransformationMethod masks it.
                    pwdEditStatus.isSelected = !pwdEditStatus.isSelected
                    pwdEdit.transformationMethod =
                        if (pwdEditStatus.isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                    // Puts the caret back after the last character once the transformation is
                    // swapped, and is skipped when the field is empty.
                    if (!TextUtils.isEmpty(pwdEdit.text))
                        pwdEdit.setSelection(pwdEdit.text.toString().length)
                }
                //确认密码是否可视按钮
                R.id.pwdAgainEditStatus -> {
                    pwdAgainEditStatus.isSelected = !pwdAgainEditStatus.isSelected
                    pwdAgainEdit.transformationMethod =
                        if (pwdAgainEditStatus.isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                    if (!TextUtils.isEmpty(pwdAgainEdit.text))
                        pwdAgainEdit.setSelection(pwdAgainEdit.text.toString().length)
                }
                //返回按钮
                R.id.toolbar_return -> {
                    finish()
                }
            }
        }

        //获取邮箱验证码
        getEmailCode.setOnClickListener(onClickListener)
        //确认按钮
        confirmBtn.setOnClickListener(onClickListener)
        //返回按钮
        toolbar.setOnClickListener(onClickListener)
        //校准密码是否可视按钮
        pwdEditStatus.setOnClickListener(onClickListener)
        //确认密码是否可视按钮
        pwdAgainEditStatus.setOnClickListener(onClickListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check avoids touching a timer that was never started because no send
        // succeeded.
        if (::emailTimer.isInitialized) emailTimer.cancel()
    }
}
