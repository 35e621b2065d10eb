/*
 * Lets the user change their email. One button requests a code by SMS to the number in
 * phoneNumberContent, and another submits the new email together with that code. While a code
 * request is pending, the getCode button stays selected, which blocks repeat requests; a
 * successful request then starts a countdown on the same button. The countdown timer is kept so
 * onDestroy can cancel it. When the change succeeds, the new email is stored as the user id and
 * the screen closes.
 */
package com.jalrevio.wuyoda.ui.activity.user

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.AppPreferences
import androidx.ResultCallback
import androidx.CommonUtils
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.briveria.toolbar.SimpleToolbar
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.gyf.immersionbar.ImmersionBar

class ModifyEmailActivity : BaseActivity() {
    override fun initView(bundle: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        // One listener serves the toolbar, the confirm button and getCode, dispatching on the view
        // id.
        val clickListener = View.OnClickListener { v: View ->
            when (v.id) {
                R.id.toolbar_return -> finish()

                R.id.getCode -> {
                    // A selected button means a code request is still pending
                    if (findViewById<AppCompatTextView>(R.id.getCode).isSelected) {
                        ToastUnits.showShortResToast(R.string.code_being_sent)
                    } else {
                        // The request is sent only if the phone field passes validation; it uses
                        // country code 86 and the password_modifying type.
                        if (CommonUtils.validateFields(
                                findViewById<AppCompatEditText>(R.id.phoneNumberContent)
                            )
                        ) {
                            // Selected before the call, so further taps show code_being_sent. The
                            // callback clears the flag whatever the result.
                            findViewById<AppCompatTextView>(R.id.getCode).isSelected = true
                            CoreEngineKt.instance.sendSmsCode(
                                findViewById<AppCompatEditText>(R.id.phoneNumberContent)
                                    .text.toString(), "86", "password_modifying",
                                object : ResultCallback<BasicsEntity> {
                                    override fun onResult(entity: BasicsEntity?) {
                                        findViewById<AppCompatTextView>(R.id.getCode).isSelected =
                                            false
                                        if (entity != null) {
                                            ToastUnits.showShortToast(entity.msg)
                                            if (entity.code == 200) {
                                                // The countdown runs for ProjectApplication.maxCount
                                                // and starts only on code 200.
                                                startCountDown(ProjectApplication.maxCount)
                                            }
                                        } else {
                                            ToastUnits.showShortResToast(R.string.network_error)
                                        }
                                    }
                                })
                        }
                    }
                }

                R.id.confirmBtn -> {
                    // Both the email and the code field must pass validation before anything is
                    // sent.
                    if (CommonUtils.validateFields(
                            findViewById<AppCompatEditText>(R.id.email),
                            findViewById<AppCompatEditText>(R.id.verCode)
                        )
                    ) {
                        CoreEngineKt.instance.modifyEmail(
                            findViewById<AppCompatEditText>(R.id.email).text.toString(),
                            findViewById<AppCompatEditText>(R.id.verCode).text.toString(),
                            object : ResultCallback<BasicsEntity> {
                                override fun onResult(entity: BasicsEntity?) {
                                    if (entity != null) {
                                        ToastUnits.showShortToast(entity.msg)
                                        if (entity.code == 200) {
                                            // The email is read again from the field when the
                                            // response arrives and stored as the user id.
                                            AppPreferences.setUserId(
                                                findViewById<AppCompatEditText>(R.id.email).text.toString())
                                            finish()
                                        }
                                    } else {
                                        ToastUnits.showShortResToast(R.string.network_error)
                                    }
                                }
                            })
                    }
                }
            }
        }

        findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.confirmBtn).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.getCode).setOnClickListener(clickListener)
    }

    /**
     * Set only after a code request succeeds, so it may never be initialized. Each new countdown
     * replaces the reference.
     */
    private lateinit var countDownTimer: CountDownTimer

    override fun onDestroy() {
        super.onDestroy()
        // Reading an unset lateinit would throw, so the timer is cancelled only if a code was ever
        // requested successfully.
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
    }

    /**
     * The returned timer is kept so that onDestroy can cancel it.
     */
    private fun startCountDown(seconds: Int) {
        countDownTimer =
            CommonUtils.startCountdown(this, seconds, findViewById<AppCompatTextView>(R.id.getCode))
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_modify_email
    }
}
