/*
 * Second step of a phone-code login. The phone number and the save_account flag come from the
 * launching Intent, the resend countdown starts at once and the subtitle shows the number. The
 * login tap validates the code and passes the flag, phone and code to LoginCalls.c. On code 200 it
 * calls CommonUtils.redirectToTargetClass with the incoming intent, opens ModifyLoginPwdActivity
 * when member_pass is null or empty, then finishes. The resend tap asks for a new SMS code and
 * restarts the countdown on 200, and onDestroy cancels the last timer.
 */
package com.jalrevio.wuyoda.ui.activity.user

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.RequestCallback
import androidx.CommonUtils
import androidx.LoginCalls
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.LoginEntity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_input_code.*

class InputCodeActivity : BaseActivity() {

    // Holds the most recent countdown; startCountDown replaces it on each call.
    lateinit var countDownTimer: CountDownTimer

    override fun getLayoutId2(): Int {
        return R.layout.activity_input_code
    }

    override fun initData(bundle: Bundle?) {
        // The countdown starts on entry, on the basis that the code was sent before this screen
        // opened.
        startCountDown(ProjectApplication.maxCount)

        // If the loginPhone extra is missing, String.format renders the null as the text "null".
        loginSubtitle.text = String.format(
            getString(R.string.ver_code_send_to_1_s),
            intent.getStringExtra("loginPhone")
        )
    }

    override fun initView(bundle: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        val onClickListener = View.OnClickListener {
            when (it.id) {
                //登录按钮
                R.id.login -> {
                    // Only the code field is validated; the phone comes from the intent and falls
                    // back to "" when absent.
                    if (!CommonUtils.validateFields(phoneCode.editText)) return@OnClickListener
                    LoginCalls.c(
                        intent.getBooleanExtra("save_account", false),
                        intent.getStringExtra("loginPhone") ?: "",
                        phoneCode.editText.text.toString(),
                        object : RequestCallback<LoginEntity> {
                            override fun b(data: LoginEntity?) {
                                if (null != data) {
                                    if (null != data && data.code == 200) {
                                        CommonUtils.redirectToTargetClass(this@InputCodeActivity, intent)
                                        // A null or empty member_pass opens
                                        // ModifyLoginPwdActivity, started after the redirect and
                                        // before this screen finishes.
                                        val pass = data.data.member_pass
                                        if (null == pass || pass.isEmpty()) {
                                            startActivity(
                                                Intent(
                                                    this@InputCodeActivity,
                                                    ModifyLoginPwdActivity::class.java
                                                )
                                            )
                                        }
                                        finish()
                                    }
                                    // The server message is shown for every non-null reply,
                                    // successful or not.
                                    ToastUnits.showShortToast(data.msg)
                                } else {
                                    ToastUnits.showShortResToast(R.string.network_error)
                                }
                            }
                        })
                }
                //重新发送验证码按钮
                R.id.sendAgain -> {
                    // Uses the same phone extra as login, with "" when it is missing.
                    CoreEngineKt.instance
                        .sendSmsCode(
                            intent.getStringExtra("loginPhone") ?: "",
                            "86", "password_modifying", object : RequestCallback<BasicsEntity> {
                        override fun b(data: BasicsEntity?) {
                            if (null != data) {
                                ToastUnits.showShortToast(data.msg)
                                if (data.code == 200) {
                                    // Only a code of 200 restarts the countdown, so a failed
                                    // resend leaves the current timer as it is.
                                    startCountDown(ProjectApplication.maxCount)
                                }
                            } else {
                                ToastUnits.showShortResToast(R.string.network_error)
                            }
                        }
                    })
                }
                //返回按钮
                R.id.toolbar -> {
                    finish()
                }
            }
        }

        login.setOnClickListener(onClickListener)
        //重新发送验证码按钮
        sendAgain.setOnClickListener(onClickListener)
        //返回按钮
        toolbar.setOnClickListener(onClickListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because the lateinit timer is unset if initData never reached startCountDown.
        if (::countDownTimer.isInitialized) countDownTimer.cancel()
    }

    // CommonUtils.startCountdown ties the countdown to the sendAgain button, and its timer becomes
    // the one onDestroy cancels.
    private fun startCountDown(maxCount: Int) {
        countDownTimer =
            CommonUtils.startCountdown(
                this,
                maxCount,
                sendAgain
            )
    }
}
