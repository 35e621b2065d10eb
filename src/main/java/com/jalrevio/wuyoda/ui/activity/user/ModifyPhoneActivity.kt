/*
 * Lets the user move the account to a new phone number. The user types the number, requests an SMS
 * code sent to it, then submits the number and code together. One click listener attached to three
 * views decides what to do by view id, and getCode's selected state marks a send in flight. After
 * a successful change, the typed number is saved to AppPreferences and to the cached login user,
 * then the screen closes. A countdown timer started after a successful send is cancelled in
 * onDestroy.
 */
package com.jalrevio.wuyoda.ui.activity.user

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.CommonUtils
import androidx.RequestCallback
import androidx.AppPreferences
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

/**
 * 修改手机
 */
class ModifyPhoneActivity : BaseActivity() {

    /**
     * Set only after a successful SMS send; onDestroy guards with isInitialized because the user
     * may never request a code.
     */
    private lateinit var countDownTimer: CountDownTimer

    override fun getLayoutId2(): Int {
        return R.layout.activity_modify_phone
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.toolbar_return -> {
                    finish()
                }

                R.id.confirmBtn -> {
                    // bindPhone is called only when CommonUtils.validateFields returns true for both the number
                    // and the code field.
                    if (CommonUtils.validateFields(findViewById(R.id.phoneNumberContent), findViewById(R.id.verCode))) {
                        // The number and code are passed exactly as typed, with no trimming.
                        CoreEngineKt.instance.modifyPhoneNumber(findViewById<AppCompatEditText>(R.id.phoneNumberContent).text.toString(), findViewById<AppCompatEditText>(R.id.verCode).text.toString(), object : RequestCallback<BasicsEntity> {
                            override fun b(response: BasicsEntity?) {
                                if (response != null) {
                                    ToastUnits.showLongToast(response.msg)
                                    if (response.code == 200) {
                                        // The number is read from the field when the response
                                        // arrives, not when the button was clicked, so any edit
                                        // made while the request is pending is what gets stored.
                                        // It is saved with AppPreferences.setUserId and as the
                                        // login user's member_tel2.
                                        AppPreferences.setUserId(findViewById<AppCompatEditText>(R.id.phoneNumberContent).text.toString())
                                        // The safe call skips this update when no login user is
                                        // cached, unlike the !! lookups in ModifyLoginPwdActivity.
                                        ProjectApplication.getLoginUser()?.member_tel2 = findViewById<AppCompatEditText>(R.id.phoneNumberContent).text.toString()
                                        finish()
                                    }
                                } else {
                                    ToastUnits.showShortResToast(R.string.request_failed_hint)
                                }
                            }
                        })
                    }
                }
                R.id.getCode -> {
                    // The number field must pass CommonUtils.validateFields before the in-flight flag is even
                    // checked. The code is sent to the typed number.
                    if (CommonUtils.validateFields(findViewById(R.id.phoneNumberContent))) {
                        // Selected means a send is still waiting for its callback; further clicks
                        // only show a toast.
                        if (findViewById<AppCompatTextView>(R.id.getCode).isSelected) {
                            ToastUnits.showShortResToast(R.string.sending_sms_code_hint)
                        } else {
                            findViewById<AppCompatTextView>(R.id.getCode).isSelected = true
                            CoreEngineKt.instance.sendSmsCode(findViewById<AppCompatEditText>(R.id.phoneNumberContent).text.toString(), "86", "password_modifying", object : RequestCallback<BasicsEntity> {
                                override fun b(response: BasicsEntity?) {
                                    // Cleared on every callback, whatever the outcome, so a failed
                                    // send can be retried at once.
                                    findViewById<AppCompatTextView>(R.id.getCode).isSelected = false
                                    if (response != null) {
                                        ToastUnits.showLongToast(response.msg)
                                        if (response.code == 200) {
                                            // Only code 200 starts the countdown; any other code
                                            // just shows msg.
                                            startCountDown(ProjectApplication.getMaxCount())
                                        }
                                    } else {
                                        ToastUnits.showShortResToast(R.string.request_failed_hint)
                                    }
                                }
                            })
                        }
                    }
                }
            }
        }
        findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(listener)
        findViewById<AppCompatTextView>(R.id.confirmBtn).setOnClickListener(listener)
        findViewById<AppCompatTextView>(R.id.getCode).setOnClickListener(listener)
    }


    override fun onDestroy() {
        super.onDestroy()
        if (this::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
    }

    private fun startCountDown(count: Int) {
        // Stores the new timer in the field that onDestroy cancels; the count comes from
        // ProjectApplication.getMaxCount().
        countDownTimer = CommonUtils.startCountdown(this, count, findViewById<AppCompatTextView>(R.id.getCode))
    }
}
