/*
 * Lets the user choose between two regions through the mainland check state, which defaults to
 * mainland, and submits the choice with CoreEngineKt.bindIntl. On a 200 response the choice is
 * stored on the logged-in user. The flow then goes either to SetLoginPwdActivity or to
 * CommonUtils.redirectToTargetClass. A "REFRESH_CART" local broadcast follows and the screen
 * closes. The back key is swallowed, so the screen is left through the click listener.
 */
package com.jalrevio.wuyoda.ui.activity.user

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.CommonUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.AppPreferences
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.config.ProjectApplication
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.utils.ToastUnits
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_select_region.*

/**
 * 选择地区
 */
class SelectRegionActivity : BaseActivity() {

    override fun getLayoutId2(): Int = R.layout.activity_select_region

    override fun initView(savedInstanceState: Bundle?) {

        ImmersionBar.with(this).statusBarDarkFont(true).init()

        // 点击事件
        val onClickListener = View.OnClickListener { v ->
            val id = v.id

            when (id) {
                R.id.toolbar_return -> {
                    finish()
                }

                R.id.determine -> {
                    CoreEngineKt.instance.bindIntl(
                        if (mainland.isChecked) "1" else "2"
                    ) { entity ->
                        if (entity != null) {
                            if (entity.code == 200) {
                                ProjectApplication.loginUser!!.intl = if (mainland.isChecked) "1" else "2"

                                // 还没设置登录密码
                                if (ProjectApplication.loginUser?.member_pass.isNullOrEmpty() && AppPreferences.getRemindToSetPassword()) {
                                    // 跳转到设置登录密码页面
                                    val intent = Intent(
                                        this@SelectRegionActivity, SetLoginPwdActivity::class.java
                                    )
                                    // Copies the extras from the intent that opened this screen,
                                    // so SetLoginPwdActivity passes them on when it calls
                                    // CommonUtils.redirectToTargetClass with its own intent.
                                    intent.putExtras(getIntent())
                                    startActivity(intent)

                                } else {
                                    CommonUtils.redirectToTargetClass(this@SelectRegionActivity, intent)
                                }
                                // Sent after either branch, just before the screen closes.
                                LocalBroadcastManager.getInstance(this@SelectRegionActivity)
                                    .sendBroadcast(Intent("REFRESH_CART"))
                                finish()
                            } else ToastUnits.showShortToast(entity.msg)
                        }
                    }


                }
            }
        }

        toolbar.setOnClickListener(onClickListener)
        determine.setOnClickListener(onClickListener)
        hmt.setOnClickListener(onClickListener)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Mainland is preselected, so pressing determine without changing anything sends "1".
        mainland.isChecked = true

        CoreEngineKt.instance.switchIdentity {
            if (it != null)
                // The hint is replaced only when switchIdentity returns a non-null entity; its
                // code is not checked.
                selectHint.text = it.msg
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key so the superclass never handles it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
