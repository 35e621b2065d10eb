/*
 * Runs the sign-up screen, which offers phone registration with an SMS code, email registration
 * with a password and mail code, and a WeChat entry, all behind a terms-agreement checkbox.
 * initView registers for two broadcast actions and attaches one shared click listener that
 * branches on view id. initData builds the clickable agreement line and fills both invite-code
 * fields from the launching intent. Each registration or code request first checks the agreement
 * box, then the fields via CommonUtils.validateFields, then makes an asynchronous call whose
 * callback toasts entity.msg, or message11 when entity is null. The two countdown timers exist
 * only after a successful code request and are cancelled in onDestroy.
 */
package com.jalrevio.wuyoda.ui.activity.user

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.RequestCallback
import androidx.constraintlayout.widget.Group
import androidx.CommonUtils
import androidx.WeChatHelper
import androidx.LoginCalls
import androidx.ApiUrls
import androidx.BroadcastHandler
import androidx.ColoredText

import com.briveria.toolbar.SimpleToolbar
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.ui.activity.MainActivity
import com.jalrevio.wuyoda.ui.activity.help.WebViewActivity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.CustomDialog
import com.gyf.immersionbar.ImmersionBar

/**
 * 用户注册
 */
class RegisterActivity : BaseActivity(), BroadcastHandler {

    /**
     * Assigned from CommonUtils.startCountdown only when an SMS code request returns code 200. It
     * is lateinit, so onDestroy must check isInitialized before cancelling it.
     */
    private lateinit var phoneTimer: CountDownTimer
    /**
     * Email counterpart of phoneTimer. It is set only when a sendMail result has code 200.
     */
    private lateinit var emailTimer: CountDownTimer

    /**
     * Handles the two actions registered in initView. For WX_LOGIN_SUCCESS it passes the
     * broadcast's save_account flag (default false) and unionid (empty when absent) to
     * LoginCalls.i, then branches on the result code: 400 opens BindPhoneActivity, 200 redirects
     * or asks for a region, and any other code does nothing. LOGIN_SUCCESS just finishes this
     * screen.
     */
    override fun a(intent: Intent, action: String) {
        when (action) {
            "WX_LOGIN_SUCCESS" -> LoginCalls.i(
                    intent.getBooleanExtra("save_account", false),
                    intent.getStringExtra("unionid") ?: ""
                ) { entity ->
                    if (entity != null) {
                        // Here `intent` is the broadcast, while getIntent() is the intent that
                        // launched this activity. BindPhoneActivity gets the unionid from the
                        // broadcast, source set to this class name, and every launch extra. This
                        // screen is not finished.
                        if (entity.code == 400) {
                            startActivity(
                                Intent(this, BindPhoneActivity::class.java)
                                    .putExtra("unionid", intent.getStringExtra("unionid"))
                                    .putExtra("source", javaClass.name)
                                    .putExtras(getIntent())
                            )
                        } else if (entity.code == 200) {
                            // Any intl value except "0" goes to CommonUtils.redirectToTargetClass; only "0" asks the user to
                            // choose a region first.
                            if (entity.data.intl != "0") //是否国际版
                                // getIntent() is passed rather than the broadcast intent, so the
                                // redirect sees the original launch extras, such as targetClass.
                                CommonUtils.redirectToTargetClass(this, getIntent())
                            else startActivity(
                                Intent(this, SelectRegionActivity::class.java)
                                    .putExtras(getIntent())
                            )
                        }

                    } else ToastUnits.showShortResToast(R.string.message11)
                }

            "LOGIN_SUCCESS" -> finish()
        }
    }

    override fun getLayoutId2() = R.layout.activity_register

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()//设置状态栏字体颜色
        //注册广播
        registerActions("WX_LOGIN_SUCCESS", "LOGIN_SUCCESS")

        //显示手机注册方式的邀请码
        val phoneInviteGroup = findViewById<Group>(R.id.phoneInviteGroup)
        // Both invite-code groups are made visible when the screen starts, and nothing in this
        // class hides them again.
        phoneInviteGroup.visibility = View.VISIBLE

        //显示邮箱注册方式的邀请码
        val emailInviteGroup = findViewById<Group>(R.id.emailInviteGroup)
        emailInviteGroup.visibility = View.VISIBLE


        // One listener serves every control wired at the end of initView and dispatches on the
        // clicked view's id. It keeps no click-timing state. Repeated code requests are blocked
        // instead by the selected flag on each code button.
        val onNoDoubleClickListener = View.OnClickListener { v: View ->
            when (v.id) {
                // The mode comes from which radio button is checked. If neither phoneLogin nor
                // emailLogin is checked, a tap on register does nothing.
                R.id.registerBtn -> {
                    //手机注册
                    if (findViewById<RadioButton>(R.id.phoneLogin).isChecked) {
                        // CommonUtils.validateFields receives the fields to check. Registration continues only when it
                        // returns true, and the invite code is not among them.
                        if (CommonUtils.validateFields(
                                *arrayOf(
                                    findViewById<AppCompatEditText>(R.id.phoneEdit),
                                    findViewById<AppCompatEditText>(R.id.verCodeEdit),
                                )
                            )
                                ) {
                            // When the agreement is unchecked, performClick toggles the box and
                            // runs the agreementCheck branch below. That branch clears the box
                            // again and opens the terms dialog. The registration attempt is
                            // dropped, so after accepting the user must tap register again.
                            if (!findViewById<CheckBox>(R.id.agreementCheck).isChecked) {
                                findViewById<CheckBox>(R.id.agreementCheck).performClick()
                                return@OnClickListener
                            }
                            //注册
                            val phone = findViewById<AppCompatEditText>(R.id.phoneEdit).text.toString()
                            // The verification code is sent as typed. No format or length check
                            // happens here beyond validateFields.
                            val verCode = findViewById<AppCompatEditText>(R.id.verCodeEdit).text.toString()
                            val inviteCode =
                                if (TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.phoneAccountInviteCode).text)) ""
                                else findViewById<AppCompatEditText>(R.id.phoneAccountInviteCode).text.toString()

                            // save_account comes from the launching intent and defaults to false.
                            // In the callback, code 200 opens SelectRegionActivity with source and
                            // the launch extras, then finishes this screen. entity.msg is toasted
                            // for every non-null result, whether it succeeded or failed.
                            LoginCalls.e(
                                    getIntent().getBooleanExtra("save_account", false),
                                    phone,
                                    verCode,
                                    inviteCode
                                ) { entity ->
                                    if (entity != null) {
                                        if (entity.code == 200) {
                                            startActivity(
                                                Intent(this, SelectRegionActivity::class.java)
                                                    .putExtra("source", javaClass.name)
                                                    .putExtras(getIntent())
                                            )
                                            finish()
                                        }
                                        ToastUnits.showShortToast(entity.msg)
                                    } else ToastUnits.showShortResToast(R.string.message11)
                                }
                        }
                    } else if (findViewById<RadioButton>(R.id.emailLogin).isChecked) {
                        //邮箱注册
                        if (CommonUtils.validateFields(
                                *arrayOf(
                                    findViewById<AppCompatEditText>(R.id.emailEdit),
                                    findViewById<AppCompatEditText>(R.id.pwdEdit),
                                    findViewById<AppCompatEditText>(R.id.emailCodeEdit)
                                )
                            )
                                ) {
                            // Same agreement gate as the phone branch. Note that the three email
                            // fields are validated before the agreement is checked.
                            if (!findViewById<CheckBox>(R.id.agreementCheck).isChecked) {
                                findViewById<CheckBox>(R.id.agreementCheck).performClick()
                                return@OnClickListener
                            }
                            //注册
                            val account = findViewById<AppCompatEditText>(R.id.emailEdit).text.toString()
                            val psd = findViewById<AppCompatEditText>(R.id.pwdEdit).text.toString()
                            val verCode = findViewById<AppCompatEditText>(R.id.emailCodeEdit).text.toString()
                            val inviteCode =
                                if (TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.emailAccountInviteCode).text)) ""
                                else findViewById<AppCompatEditText>(R.id.emailAccountInviteCode).text.toString()
                            // The email path sends account, password, code and invite code, with
                            // the same save_account default as the phone path.
                            LoginCalls.b(
                                    getIntent().getBooleanExtra("save_account", false),
                                    account,
                                    psd,
                                    verCode,
                                    inviteCode
                                ) { entity ->
                                    if (entity != null) {
                                        // Only code 200 opens SelectRegionActivity, carrying
                                        // source and the launch extras. The toast below runs for
                                        // every non-null result.
                                        if (entity.code == 200)
                                            startActivity(
                                                Intent(
                                                    this,
                                                    SelectRegionActivity::class.java
                                                )
                                                    .putExtra("source", javaClass.name)
                                                    .putExtras(getIntent())
                                            )


                                        ToastUnits.showShortToast(entity.msg)
                                    } else
                                        ToastUnits.showShortResToast(R.string.message11)
                                }
                        }
                    }
                }

                // Opens LoginActivity with the launch extras and leaves this screen on the stack.
                // A later LOGIN_SUCCESS broadcast closes it through a.
                R.id.loginBtn -> startActivity(
                    Intent(
                        this,
                        LoginActivity::class.java
                    )
                        .putExtras(getIntent())
                )

                R.id.getVerCode -> {
                    // Same agreement gate. Here it runs before any field check, so even an empty
                    // phone field first triggers the terms dialog.
                    if (!findViewById<CheckBox>(R.id.agreementCheck).isChecked) {
                        findViewById<CheckBox>(R.id.agreementCheck).performClick()
                        return@OnClickListener
                    }
                    // Focus moves to the code field before validation, so it lands there even when
                    // the phone check fails.
                    findViewById<AppCompatEditText>(R.id.verCodeEdit).requestFocus()
                    //获取验证码
                    if (CommonUtils.validateFields(*arrayOf(findViewById<AppCompatEditText>(R.id.phoneEdit)))) {
                        //获取验证码
                        if (findViewById<AppCompatTextView>(R.id.getVerCode).isSelected) {
                            ToastUnits.showShortResToast(R.string.message60)
                            return@OnClickListener
                        }

                        // isSelected works as an in-flight flag. It is set here and cleared first
                        // thing in the callback, so a second tap while the request is pending only
                        // shows message60. It is cleared on every outcome, including a null
                        // entity.
                        findViewById<AppCompatTextView>(R.id.getVerCode).isSelected = true

                        // The second and third arguments are fixed literals, so every phone number
                        // is sent with the same values. On code 200 the countdown is started on
                        // this same text view for ProjectApplication.maxCount.
                        CoreEngineKt.instance.sendSmsCode(findViewById<AppCompatEditText>(R.id.phoneEdit).text.toString(), "86", "register_finish") { entity ->
                            findViewById<AppCompatTextView>(R.id.getVerCode).isSelected = false
                            if (entity != null) {
                                ToastUnits.showShortToast(entity.msg)
                                if (entity.code == 200) {
                                    phoneTimer = CommonUtils.startCountdown(
                                        this,
                                        ProjectApplication.maxCount,
                                        findViewById<AppCompatTextView>(R.id.getVerCode)
                                    )
                                }
                            } else ToastUnits.showShortResToast(R.string.message11)
                        }
                    }
                }

                R.id.weChatLogin -> {
                    // Same agreement gate before WeChatHelper.d is called with this activity.
                    if (!findViewById<CheckBox>(R.id.agreementCheck).isChecked) {
                        findViewById<CheckBox>(R.id.agreementCheck).performClick()
                        return@OnClickListener
                    }
                    WeChatHelper.d(this)
                }

                R.id.toolbar_return -> finish()

                // Only visibility changes. Text already typed in the hidden group is kept, and
                // registerBtn decides its mode from the radio state, not from which group is
                // visible.
                R.id.phoneLogin -> {
                    findViewById<View>(R.id.phoneGroup).visibility = View.VISIBLE
                    findViewById<View>(R.id.emailGroup).visibility = View.GONE
                }
                // Mirror of phoneLogin: the email fields are shown and the phone fields are
                // hidden.
                R.id.emailLogin -> {
                    findViewById<View>(R.id.phoneGroup).visibility = View.GONE
                    findViewById<View>(R.id.emailGroup).visibility = View.VISIBLE
                }

                // The icon's selected state records whether the password is visible. Each tap
                // flips it, then picks HideReturnsTransformationMethod when selected (plain text)
                // or PasswordTransformationMethod otherwise (masked).
                R.id.pwdEditStatus -> {
                    //是否显示密码
                    findViewById<ImageView>(R.id.pwdEditStatus).isSelected = !findViewById<ImageView>(R.id.pwdEditStatus).isSelected
                    //切换 是否隐藏操作
                    findViewById<EditText>(R.id.pwdEdit).transformationMethod =
                        if (findViewById<ImageView>(R.id.pwdEditStatus).isSelected)
                            HideReturnsTransformationMethod.getInstance()
                        else
                            PasswordTransformationMethod.getInstance()
                    //切换过后 保持输入光标的位置处于最末端
                    if (!TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.pwdEdit).text))
                        findViewById<AppCompatEditText>(R.id.pwdEdit).setSelection(findViewById<AppCompatEditText>(R.id.pwdEdit).text.toString().length)
                }

                R.id.getEmailCode -> {
                    // Same agreement gate as the SMS path.
                    if (!findViewById<CheckBox>(R.id.agreementCheck).isChecked) {
                        findViewById<CheckBox>(R.id.agreementCheck).performClick()
                        return@OnClickListener
                    }
                    // As with the SMS code, focus moves before the email field is validated.
                    findViewById<AppCompatEditText>(R.id.emailCodeEdit).requestFocus()
                    //获取验证码
                    if (CommonUtils.validateFields(*arrayOf(findViewById<AppCompatEditText>(R.id.emailEdit)))) {
                        //获取验证码
                        if (findViewById<AppCompatTextView>(R.id.getEmailCode).isSelected) {
                            ToastUnits.showShortResToast(R.string.message60)
                            return@OnClickListener
                        }

                        // Same in-flight flag as getVerCode, here on getEmailCode, with message60
                        // shown for a repeated tap.
                        findViewById<AppCompatTextView>(R.id.getEmailCode).isSelected = true

                        // The callback clears the flag, toasts the result and, only on code 200,
                        // starts a countdown into emailTimer.
                        CoreEngineKt.instance.sendMail(findViewById<AppCompatEditText>(R.id.emailEdit).text.toString(), "") { entity ->
                            findViewById<AppCompatTextView>(R.id.getEmailCode).isSelected = false
                            if (entity != null) {
                                ToastUnits.showShortToast(entity.msg)
                                if (entity.code == 200) {
                                    emailTimer = CommonUtils.startCountdown(
                                        this,
                                        ProjectApplication.maxCount,
                                        findViewById<AppCompatTextView>(R.id.getEmailCode)
                                    )
                                }
                            } else ToastUnits.showShortResToast(R.string.message11)
                        }
                    }
                }

                // Reached both by a direct tap and by performClick from the gates above. Because
                // the box is forced off first, only the dialog can tick it: true ticks it, while
                // false or null leaves it unchecked.
                R.id.agreementCheck -> {
                    findViewById<CheckBox>(R.id.agreementCheck).isChecked = false//先取消选中，由对话框结果决定
                    CustomDialog
                        .showTermsDialog(this, object : RequestCallback<Boolean> {
                            override fun b(data: Boolean?) {
                                findViewById<CheckBox>(R.id.agreementCheck).isChecked = data ?: false
                            }
                        })
                }
            }
        }

        // Every wired view shares the one listener. The agreement checkbox is included, so each
        // tap on it goes through the terms dialog.
        findViewById<AppCompatButton>(R.id.loginBtn).setOnClickListener(onNoDoubleClickListener)
        findViewById<AppCompatButton>(R.id.registerBtn).setOnClickListener(onNoDoubleClickListener)
        findViewById<AppCompatTextView>(R.id.getEmailCode).setOnClickListener(onNoDoubleClickListener)
        findViewById<AppCompatTextView>(R.id.getVerCode).setOnClickListener(onNoDoubleClickListener)
        findViewById<AppCompatImageView>(R.id.weChatLogin).setOnClickListener(onNoDoubleClickListener)
        findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(onNoDoubleClickListener)
        findViewById<AppCompatRadioButton>(R.id.phoneLogin).setOnClickListener(onNoDoubleClickListener)
        findViewById<AppCompatRadioButton>(R.id.emailLogin).setOnClickListener(onNoDoubleClickListener)
        findViewById<AppCompatImageView>(R.id.pwdEditStatus).setOnClickListener(onNoDoubleClickListener)
        findViewById<AppCompatCheckBox>(R.id.agreementCheck).setOnClickListener(onNoDoubleClickListener)
        // When the flow was started for MainActivity, the toolbar's return button is hidden.
        if ((getIntent().getStringExtra("targetClass") ?: "") == MainActivity::class.java.name)
            findViewById<SimpleToolbar>(R.id.toolbar).setReturnVis(View.GONE)
    }

    /**
     * Builds the agreement sentence from message56 with two colored clickable spans, terms of
     * service and privacy policy. Each span opens WebViewActivity with a url extra and a title
     * extra. It then fills both invite fields from the invitation_code launch extra.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val userAgreement = findViewById<AppCompatTextView>(R.id.agreementText)
        //各种文本
        val agreementText = getString(R.string.message56)
        // These strings are both the span text and, through getString again in the click handlers,
        // the WebViewActivity titles.
        val privacyPolicy = getString(R.string.privacy_policy)
        val termsOfUse = getString(R.string.terms_of_service)
        //各种颜色
        val agreementColor = resources.getColor(R.color.colorTheme)

        //用户协议，可点击
        val agreementClickableSpan = ColoredText(termsOfUse, agreementColor, View.OnClickListener {
            // Opens WebViewActivity with ApiUrls.b as url and the terms_of_service string as
            // title.
            startActivity(
                Intent(this, WebViewActivity::class.java)
                    .putExtra("url", ApiUrls.b)
                    .putExtra("title", getString(R.string.terms_of_service))
            )
        })
        //隐私政策，可点击
        val privacyClickableSpan = ColoredText(privacyPolicy, agreementColor, View.OnClickListener {
            // Opens WebViewActivity with ApiUrls.a as url and the privacy_policy string as title.
            startActivity(
                Intent(this, WebViewActivity::class.java)
                    .putExtra("url", ApiUrls.a)
                    .putExtra("title", getString(R.string.privacy_policy))
            )
        })

        //文本拼接
        userAgreement.text =
            CommonUtils.createColoredText(agreementText, agreementClickableSpan, privacyClickableSpan)
        //设置文本可点击
        userAgreement.movementMethod = LinkMovementMethod.getInstance()

        //分享码
        val phoneInviteCode = findViewById<AppCompatEditText>(R.id.phoneAccountInviteCode)
        // A missing extra leaves the field empty. The same value fills both mode fields, so it is
        // still there after switching between phone and email.
        phoneInviteCode.setText(getIntent().getStringExtra("invitation_code") ?: "")

        val emailInviteCode = findViewById<AppCompatEditText>(R.id.emailAccountInviteCode)
        emailInviteCode.setText(getIntent().getStringExtra("invitation_code") ?: "")
    }

    /**
     * Cancelling stops countdowns from ticking into the views of a destroyed activity. The
     * isInitialized checks cover the case where no code was ever sent successfully, since touching
     * an unset lateinit would throw.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::phoneTimer.isInitialized) phoneTimer.cancel()
        if (this::emailTimer.isInitialized) emailTimer.cancel()
    }

}
