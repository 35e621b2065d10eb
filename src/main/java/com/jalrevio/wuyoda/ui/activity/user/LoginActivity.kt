/*
 * Runs the login screen, which offers login by phone with an SMS code, by email with a password
 * and an on-screen image code, and by WeChat, each gated by an agreement checkbox. initData builds
 * the agreement text and the image code. initView wires one click listener, which dispatches on
 * view id, to every control. Each login request gets a RequestCallback; on code 200 it opens
 * region selection when intl is "0" and otherwise calls CommonUtils.redirectToTargetClass, passing
 * on this activity's extras. The two actions registered in initView are handled in a, which goes
 * on with the WeChat flow or closes the screen.
 */
package com.jalrevio.wuyoda.ui.activity.user

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.RequestCallback
import androidx.CommonUtils
import androidx.WeChatHelper
import androidx.CaptchaGenerator
import androidx.LoginCalls
import androidx.ApiUrls
import androidx.AppPreferences
import androidx.BroadcastHandler
import androidx.ColoredText
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.LoginEntity
import com.jalrevio.wuyoda.ui.activity.MainActivity
import com.jalrevio.wuyoda.ui.activity.help.WebViewActivity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.CustomDialog
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity(), BroadcastHandler {
    // Set only after a code-200 SMS reply, so it stays uninitialized if no code was ever sent
    // successfully; onDestroy has to test isInitialized before cancelling it.
    lateinit var phoneTimer: CountDownTimer
    // Read by the emailLogin branch and the email login branch, so it must be assigned before
    // either runs, or lateinit access throws.
    lateinit var verifyCode: CaptchaGenerator
    override fun getLayoutId2(): Int {
        return R.layout.activity_login
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Builds the agreement sentence with two tappable colored spans; each span opens
        // WebViewActivity with a url taken from ApiUrls and a title equal to the span's own text.
        agreementText.text = CommonUtils.createColoredText(
            getString(R.string.pwd_login_hint_18_wuyoda), ColoredText(
                getString(R.string.terms_of_service), resources.getColor(R.color.color_main_theme)
            ) {    //《用户服务协议》
                startActivity(
                    Intent(this, WebViewActivity::class.java).putExtra(
                        "url", ApiUrls.b
                    ).putExtra("title", getString(R.string.terms_of_service))
                )
            }, ColoredText(
                getString(R.string.privacy_policy), resources.getColor(R.color.color_main_theme)
            ) {    //《隐私政策》
                startActivity(
                    Intent(this, WebViewActivity::class.java).putExtra(
                        "url", ApiUrls.a
                    ).putExtra("title", getString(R.string.privacy_policy))
                )
            }
        )
        // Without LinkMovementMethod the clickable spans above get no taps, so neither document
        // link would open.
        agreementText.movementMethod = LinkMovementMethod.getInstance()

        // verifyCode is assigned here, which is why the email branches depend on initData having
        // run.
        verifyCode = CaptchaGenerator(verificationCodeImage, 4, 3, 25f)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        // These are exactly the two action strings matched in a below.
        registerActions(
            "WX_LOGIN_SUCCESS",
            "LOGIN_SUCCESS"
        )

        // One listener is shared by all controls and picks its branch by v.id, so any new control
        // needs both a setOnClickListener call and a branch here.
        val click = View.OnClickListener { v ->
            when (v.id) {
                R.id.toolbar_return -> {
                    finish()
                }

                R.id.getVerCode -> {
                    // performClick runs the agreementCheck branch below, which clears the box and
                    // opens the terms dialog; the tapped action is dropped, so the user must tap
                    // it again after accepting.
                    if (!agreementCheck.isChecked) {
                        agreementCheck.performClick()
                        return@OnClickListener
                    }
                    // Focus moves to the code field before the phone is validated, so it moves
                    // even when validation fails.
                    verCodeEdit.requestFocus()

                    if (!CommonUtils.validateFields(
                            phoneEdit
                        )
                    ) return@OnClickListener
                    // isSelected acts as an in-flight flag: it is set before the request and
                    // cleared in the callback, so a second tap while the request is pending only
                    // shows the click_fast toast.
                    if (getVerCode.isSelected) {
                        ToastUnits.showShortResToast(R.string.click_fast)
                        return@OnClickListener
                    }

                    getVerCode.isSelected = true
                    CoreEngineKt.instance.sendSmsCode(
                        phoneEdit.text.toString(),
                        "86",
                        "register_finish",
                        object : RequestCallback<BasicsEntity> {
                            override fun b(result: BasicsEntity?) {
                                // Cleared before the result is checked, so a failed or null reply
                                // also re-enables the button.
                                getVerCode.isSelected = false
                                if (result != null) {
                                    ToastUnits.showShortToast(result.msg)
                                    if (result.code == 200) {
                                        // The countdown starts only on code 200; for any other
                                        // code the reply's msg is shown and the button can be
                                        // tapped again at once.
                                        phoneTimer = CommonUtils.startCountdown(
                                            this@LoginActivity,
                                            ProjectApplication.maxCount,
                                            getVerCode
                                        )
                                    }
                                } else {
                                    // A null result is treated as a failed load.
                                    ToastUnits.showShortResToast(R.string.load_fail)
                                }
                            }
                        }
                    )
                }

                R.id.loginBtn -> {
                    // The submit path follows whichever of phoneLogin or emailLogin is checked; if
                    // neither is checked the tap does nothing.
                    if (phoneLogin.isChecked) {
                        if (!CommonUtils.validateFields(
                                phoneEdit, verCodeEdit
                            )
                        ) return@OnClickListener
                        if (!agreementCheck.isChecked) {
                            agreementCheck.performClick()
                            return@OnClickListener
                        }
                        // save_account is forwarded from the launching intent and is false when
                        // absent.
                        LoginCalls.c(
                            intent.getBooleanExtra("save_account", false),
                            phoneEdit.text.toString(),
                            verCodeEdit.text.toString(),
                            object : RequestCallback<LoginEntity> {
                                override fun b(result: LoginEntity?) {
                                    if (result != null) {
                                        if (result.code == 200) {
                                            //新用户国籍为空,需要选国籍
                                            if (result.data.intl == "0") {
                                                startActivity(
                                                    Intent(
                                                        this@LoginActivity,
                                                        SelectRegionActivity::class.java
                                                    )
                                                        .putExtras(intent)
                                                )
                                            } else {
                                                // CommonUtils.redirectToTargetClass runs first; the password screen is then
                                                // opened on top only when member_pass is null or
                                                // empty and AppPreferences.getRemindToSetPassword() is true.
                                                CommonUtils.redirectToTargetClass(this@LoginActivity, intent)

                                                //登录成功，账号未设置密码，跳出设置密码页面
                                                if (result.data.member_pass.isNullOrEmpty() && AppPreferences.getRemindToSetPassword()) {
                                                    startActivity(
                                                        Intent(
                                                            this@LoginActivity,
                                                            SetLoginPwdActivity::class.java
                                                        ).putExtra(
                                                            "source", this@LoginActivity.javaClass.name
                                                        ).putExtras(intent)
                                                    )
                                                }
                                            }
                                        }
                                        // Shown for every non-null result, including non-200 codes
                                        // and the code-200 cases that have already started another
                                        // screen.
                                        ToastUnits.showShortToast(result.msg)
                                    } else {
                                        ToastUnits.showShortResToast(R.string.load_fail)
                                    }
                                }
                            }
                        )
                    } else if (emailLogin.isChecked) {
                        // Email login needs all three fields to pass validation before the
                        // agreement is checked.
                        if (!CommonUtils.validateFields(
                                emailEdit, pwdEdit, emailCodeEdit
                            )
                        ) return@OnClickListener
                        if (!agreementCheck.isChecked) {
                            agreementCheck.performClick()
                            return@OnClickListener
                        }

                        // The email code is checked on the device against verifyCode.getCode() before
                        // any request is made; on a mismatch a toast is shown and LoginCalls.d is never
                        // called.
                        if (emailCodeEdit.text.toString() != verifyCode.getCode()) {
                            ToastUnits.showShortResToast(R.string.ver_code_error)
                            return@OnClickListener
                        }

                        // Unlike the phone path, a code-200 reply here never opens
                        // SetLoginPwdActivity.
                        LoginCalls.d(
                            intent.getBooleanExtra("save_account", false),
                            emailEdit.text.toString(),
                            pwdEdit.text.toString(),
                            emailCodeEdit.text.toString(),
                            object : RequestCallback<LoginEntity> {
                                override fun b(result: LoginEntity?) {
                                    if (result != null) {
                                        if (result.code == 200) {
                                            if (result.data.intl == "0") {
                                                startActivity(
                                                    Intent(
                                                        this@LoginActivity,
                                                        SelectRegionActivity::class.java
                                                    ).putExtras(intent)
                                                )
                                            } else {
                                                CommonUtils.redirectToTargetClass(this@LoginActivity, intent)
                                            }
                                        }
                                        // As in the phone path, msg is shown whatever the code.
                                        ToastUnits.showShortToast(result.msg)
                                    } else {
                                        ToastUnits.showShortResToast(R.string.load_fail)
                                    }
                                }
                            }
                        )
                    }
                }

                R.id.weChatLogin -> {
                    // WeChat login is gated only by the agreement; no field is validated before
                    // WeChatHelper.d is called.
                    if (!agreementCheck.isChecked) {
                        agreementCheck.performClick()
                        return@OnClickListener
                    }
                    WeChatHelper.d(this@LoginActivity)
                }

                R.id.registerBtn -> {
                    // Registration gets this activity's extras, so it can carry on with the same
                    // target; the forgot-password screen below gets none.
                    startActivity(Intent(this@LoginActivity, RegisterActivity::class.java).putExtras(intent))
                }

                R.id.forgetPwd -> {
                    startActivity(Intent(this@LoginActivity, ForgetPwdActivity::class.java))
                }

                R.id.agreementCheck -> {
                    // The box is cleared before the dialog opens, so it ends up checked only if
                    // the dialog reports acceptance.
                    agreementCheck.isChecked = false
                    CustomDialog.showTermsDialog(this, object : RequestCallback<Boolean> {
                        override fun b(result: Boolean?) {
                            // A null result counts as declining.
                            agreementCheck.isChecked = result ?: false
                        }
                    })
                }

                R.id.phoneLogin -> {
                    // Showing one group hides the other, so only one set of inputs is visible at a
                    // time.
                    phoneGroup.visibility = View.VISIBLE
                    emailGroup.visibility = View.GONE
                }

                R.id.emailLogin -> {
                    phoneGroup.visibility = View.GONE
                    emailGroup.visibility = View.VISIBLE
                    // A new image code is made each time the email tab is tapped, so a code typed
                    // for an earlier image fails the local match.
                    verifyCode.refresh()
                }
            }
        }
        loginBtn.setOnClickListener(click)
        registerBtn.setOnClickListener(click)
        forgetPwd.setOnClickListener(click)
        getVerCode.setOnClickListener(click)
        weChatLogin.setOnClickListener(click)
        toolbar.setOnClickListener(click)
        phoneLogin.setOnClickListener(click)
        emailLogin.setOnClickListener(click)
        agreementCheck.setOnClickListener(click)

        // A missing targetClass extra becomes "", so the return control stays visible unless the
        // target is exactly MainActivity.
        if ((intent.getStringExtra("targetClass")
                ?: "") == MainActivity::class.java.name
        ) {
            toolbar.setReturnVis(View.GONE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs first, then any running SMS countdown is cancelled so it stops
        // updating getVerCode after the screen is gone.
        if (this::phoneTimer.isInitialized) phoneTimer.cancel()
    }

    // The intent parameter is the received one and hides the activity's own intent, which is why
    // getIntent() is used below to pass on the launch extras, while unionid is read from the
    // parameter.
    override fun a(intent: Intent, action: String) {
        when (action) {
            "WX_LOGIN_SUCCESS" -> {
                //微信登录，跳转绑定手机
                LoginCalls.i(
                    intent.getBooleanExtra("save_account", false),
                    intent.getStringExtra("unionid") ?: "",
                    callback = object : RequestCallback<LoginEntity> {
                        // Unlike the other login paths, no msg toast is shown here, so replies
                        // with codes other than 200 and 400 change nothing visible.
                        override fun b(result: LoginEntity?) {
                            if (result != null) {
                                // Code 400 means the WeChat account still has to be bound to a
                                // phone; only code 200 goes on to the region check or CommonUtils.redirectToTargetClass.
                                if (result.code == 400) {
                                    // unionid is read again from the received intent here and may
                                    // be null, even though "" was sent to LoginCalls.i in that
                                    // case.
                                    startActivity(
                                        Intent(this@LoginActivity, BindPhoneActivity::class.java).putExtra(
                                            "unionid", intent.getStringExtra("unionid")
                                        ).putExtra("source", this@LoginActivity.javaClass.name).putExtras(getIntent())
                                    )
                                } else if (result.code == 200) {

                                    //新用户国籍为空,需要选国籍
                                    if (result.data.intl == "0") {
                                        startActivity(
                                            Intent(
                                                this@LoginActivity,
                                                SelectRegionActivity::class.java
                                            ).putExtras(getIntent())
                                        )
                                    } else {
                                        // Redirects with the activity's own launch extras, which
                                        // pass on the same targetClass the screen was opened with.
                                        CommonUtils.redirectToTargetClass(this@LoginActivity, getIntent())
                                    }
                                }
                            } else {
                                ToastUnits.showShortResToast(R.string.load_fail)
                            }
                        }
                    }
                )
            }

            "LOGIN_SUCCESS" -> {
                // Closes this screen when a LOGIN_SUCCESS broadcast arrives; the success branches
                // above start other screens but never finish this one themselves.
                finish()
            }
        }
    }
}
