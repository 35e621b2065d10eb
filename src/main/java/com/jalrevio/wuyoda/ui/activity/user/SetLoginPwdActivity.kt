/*
 * Collects a new login password in two fields, each with a visibility toggle. The password is
 * submitted through CoreEngineKt.modifyLoginPassword once the fields pass
 * CommonUtils.validateFields and match. A successful response and skipping through CustomDialog
 * both end the same way: this screen's intent is handed to CommonUtils.redirectToTargetClass and
 * the screen finishes. Any extras the caller put on that intent travel on.
 */
package com.jalrevio.wuyoda.ui.activity.user

import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.RequestCallback
import androidx.CommonUtils
import androidx.AppPreferences
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.CustomDialog
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_set_login_pwd.*

/**
 * 设置登录密码
 */
class SetLoginPwdActivity : BaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {

        ImmersionBar.with(this).statusBarDarkFont(true).init()

        // 点击事件
        val onClickListener = View.OnClickListener { v ->
            val id = v.id
            when (id) {
                R.id.toolbar_return -> {
                    finish()
                }

                // 跳过设置登录密码
                R.id.skip -> {
                    // Only a true answer calls AppPreferences.setRemindToSetPassword(false). Either way, CommonUtils.redirectToTargetClass runs and the
                    // screen closes.
                    CustomDialog.showSkipDialog(this) {
                        if (it) {
                            AppPreferences.setRemindToSetPassword(false)
                        }

                        CommonUtils.redirectToTargetClass(this, intent)
                        finish()
                    }
                }

                // 是否显示新密码
                R.id.newPwdState -> {
                    // Selected means visible: the selected state shows plain text through
                    // HideReturnsTransformationMethod, and the unselected state masks it with
                    // PasswordTransformationMethod.
                    newPwdState.isSelected = !newPwdState.isSelected

                    newPwd.transformationMethod =
                        if (newPwdState.isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                    // After the transformation is swapped, the cursor is placed after the last
                    // character; an empty field is skipped.
                    if (!TextUtils.isEmpty(newPwd.text)) newPwd.setSelection(newPwd.text.toString().length)
                }

                // 是否显示确认密码
                R.id.confirmPwdState -> {
                    // Mirrors the new-password toggle, with its own selected state.
                    confirmPwdState.isSelected = !confirmPwdState.isSelected

                    confirmPwd.transformationMethod =
                        if (confirmPwdState.isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                    if (!TextUtils.isEmpty(confirmPwd.text)) confirmPwd.setSelection(confirmPwd.text.toString().length)
                }

                R.id.confirmBtn -> {
                    val fields: Array<TextView> = arrayOf(newPwd, confirmPwd)
                    // The comparison and the request run only when CommonUtils.validateFields(fields) returns true.
                    if (CommonUtils.validateFields(*fields)) {
                        // TextUtils.equals compares the two texts by content; a mismatch shows a
                        // toast and sends nothing.
                        if (TextUtils.equals(newPwd.text, confirmPwd.text)) {
                            CoreEngineKt.instance.modifyLoginPassword(
                                newPwd.text.toString(), "", "2", object : RequestCallback<BasicsEntity> {
                                    // A null entity shows the load_fail toast instead of a server
                                    // message.
                                    override fun b(entity: BasicsEntity?) {
                                        if (entity != null) {
                                            // Any non-null response shows its msg, whether or not
                                            // the code is 200. Only 200 redirects and closes the
                                            // screen; otherwise the user stays and can retry.
                                            ToastUnits.showShortToast(entity.msg)
                                            if (entity.code == 200) {
                                                CommonUtils.redirectToTargetClass(this@SetLoginPwdActivity, intent)
                                                finish()
                                            }

                                        } else ToastUnits.showShortResToast(R.string.load_fail)
                                    }

                                })
                        } else ToastUnits.showShortResToast(R.string.two_password_entries_are_inconsistent)
                    }
                }
            }
        }

        toolbar.setOnClickListener(onClickListener)
        newPwdState.setOnClickListener(onClickListener)
        confirmPwdState.setOnClickListener(onClickListener)
        confirmBtn.setOnClickListener(onClickListener)
        skip.setOnClickListener(onClickListener)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun getLayoutId2(): Int = R.layout.activity_set_login_pwd

}
