/*
 * Binds a phone number to an account. One button requests an SMS code, and the confirm button
 * submits the number and code, together with the unionid and save_account extras, through
 * LoginCalls. On code 200 the screen routes by end_user to region selection, password setup or
 * CommonUtils.redirectToTargetClass, carrying this screen's extras along, and then finishes.
 * getCode's selected state blocks repeat code requests while one is pending. The countdown timer
 * created after a successful send is cancelled in onDestroy.
 */
package com.jalrevio.wuyoda.ui.activity.user

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.RequestCallback
import androidx.CommonUtils
import androidx.LoginCalls
import androidx.AppPreferences
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.LoginEntity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_bind_phone.*

/**
 * 绑定手机
 */
class BindPhoneActivity : BaseActivity() {

    override fun getLayoutId2(): Int = R.layout.activity_bind_phone

    override fun initView(savedInstanceState: Bundle?) {
        //沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        val clickListener = View.OnClickListener {
            when (it.id) {
                R.id.getCode -> {
                    // The field goes into an array so it can be spread into the vararg of
                    // CommonUtils.validateFields; nothing is sent unless that call returns true.
                    val fields = arrayOfNulls<TextView>(1)
                    fields[0] = phoneNumberContent
                    if (CommonUtils.validateFields(*fields)) {
                        // isSelected is set just before the request and cleared when its result
                        // arrives. A second tap while waiting shows code_countdown and returns
                        // without a duplicate request.
                        if (getCode.isSelected) {
                            ToastUnits.showShortResToast(R.string.code_countdown)
                            return@OnClickListener
                        }
                        getCode.isSelected = true
                        CoreEngineKt.instance.sendSmsCode(
                            phoneNumberContent.text.toString(), "86", "password_modifying",
                            object : RequestCallback<BasicsEntity> {
                                override fun b(result: BasicsEntity?) {
                                    // Cleared first, so the button works again whether the send
                                    // succeeded, failed or returned null.
                                    getCode.isSelected = false
                                    result?.let {
                                        ToastUnits.showShortToast(it.msg)
                                        if (it.code == 200) {
                                            // The countdown starts only on code 200, with
                                            // ProjectApplication.maxCount as its length; other
                                            // codes get only the msg toast.
                                            startCountDown(ProjectApplication.maxCount)
                                        }
                                    } ?: run {
                                        ToastUnits.showShortResToast(R.string.api_request_error)
                                    }
                                }
                            })
                    }
                }

                R.id.confirmBtn -> {
                    val fields = arrayOfNulls<TextView>(2)
                    fields[0] = phoneNumberContent
                    fields[1] = verCode
                    if (CommonUtils.validateFields(*fields)) {
                        // A missing save_account extra defaults to false, and a missing unionid
                        // defaults to an empty string.
                        LoginCalls.h(
                            intent.getBooleanExtra("save_account", false),
                            intent.getStringExtra("unionid") ?: "",
                            phoneNumberContent.text.toString(),
                            verCode.text.toString(),
                            object : RequestCallback<LoginEntity> {
                                override fun b(result: LoginEntity?) {
                                    result?.let {
                                        // The message is shown for every non-null result before
                                        // the code is checked, so a non-200 result leaves the user
                                        // on this screen with only that toast.
                                        ToastUnits.showShortToast(it.msg)
                                        if (it.code == 200) {
                                            when (it.data.end_user) {
                                                "0002" -> {
                                                    // putExtras(intent) copies all of this screen's
                                                    // extras into the next one, so whatever the caller
                                                    // supplied carries on through the login flow.
                                                    startActivity(
                                                        Intent(
                                                            this@BindPhoneActivity,
                                                            SelectRegionActivity::class.java
                                                        )
                                                            .putExtras(intent)
                                                    )
                                                }

                                                "0001" -> {
                                                    //判断密码是否为空
                                                    if (it.data.member_pass.isNullOrEmpty()
                                                        && AppPreferences.getRemindToSetPassword()
                                                    ) {
                                                        // Password setup is offered only when member_pass is
                                                        // null or empty and
                                                        // AppPreferences.getRemindToSetPassword() is true;
                                                        // otherwise this intent goes to
                                                        // CommonUtils.redirectToTargetClass.
                                                        startActivity(
                                                            Intent(
                                                                this@BindPhoneActivity,
                                                                SetLoginPwdActivity::class.java
                                                            )
                                                                .putExtras(intent)
                                                        )
                                                    } else {
                                                        CommonUtils.redirectToTargetClass(
                                                            this@BindPhoneActivity,
                                                            intent
                                                        )
                                                    }
                                                }
                                            }
                                            // Runs for any end_user value on code 200, so values
                                            // other than 0001 and 0002 close the screen without
                                            // opening another.
                                            finish()
                                        }
                                    } ?: run {
                                        ToastUnits.showShortResToast(R.string.api_request_error)
                                    }
                                }
                            })
                    }
                }
                R.id.toolbar_return -> finish()
            }
        }

        toolbar.setOnClickListener(clickListener)
        confirmBtn.setOnClickListener(clickListener)
        getCode.setOnClickListener(clickListener)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    // Assigned only after a successful code send, and each later successful send replaces the
    // reference.
    private lateinit var countDownTimer: CountDownTimer

    private fun startCountDown(downTime: Int) {
        countDownTimer = CommonUtils.startCountdown(this, downTime, getCode)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check avoids an UninitializedPropertyAccessException when the user
        // leaves without ever getting a code.
        if (::countDownTimer.isInitialized) countDownTimer.cancel()
    }
}
