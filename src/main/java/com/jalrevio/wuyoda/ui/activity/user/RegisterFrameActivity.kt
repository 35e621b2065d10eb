/*
 * Hosts the registration screen, where two form fragments, LoginFragment2 and LoginFragment, share
 * one container and the phoneLogin and emailLogin buttons switch between them. An agreement
 * checkbox gates each form submit and the WeChat button, and any tap on it reopens the terms
 * dialog. Each fragment's ResultListener passes the form values to a LoginCalls method, and a
 * response code of 200 opens SelectRegionActivity with this activity's extras forwarded. The
 * activity also registers for the WX_LOGIN_SUCCESS and LOGIN_SUCCESS broadcasts, which are handled
 * in a.
 */
package com.jalrevio.wuyoda.ui.activity.user

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.RequestCallback
import androidx.CommonUtils
import androidx.WeChatHelper
import androidx.LoginCalls
import androidx.LoginFragment
import androidx.ResultListener
import androidx.LoginFragment2
import androidx.ApiUrls
import androidx.BroadcastHandler
import androidx.ColoredText
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.briveria.toolbar.SimpleToolbar
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.entity.LoginEntity
import com.jalrevio.wuyoda.ui.activity.MainActivity
import com.jalrevio.wuyoda.ui.activity.help.WebViewActivity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.CustomDialog
import com.gyf.immersionbar.ImmersionBar

class RegisterFrameActivity : BaseActivity(), BroadcastHandler {
    override fun getLayoutId2(): Int {
        return R.layout.activity_register_frame
    }

    /**
     * All tab switches go through this manager, which is resolved on its first use.
     */
    private val fragmentManager: FragmentManager by lazy { supportFragmentManager }

    /**
     * Each fragment is created the first time its tab is selected and then kept. setTabSelection
     * checks isInitialized so that each one is added to the container at most once.
     */
    private lateinit var emailRegisterFragment: LoginFragment
    private lateinit var phoneRegisterFragment: LoginFragment2

    /**
     * Receives the two actions passed to registerActions in initView. Any other action string
     * matches no branch and is ignored.
     */
    override fun a(intent: Intent, action: String) {
        when (action) {
            "LOGIN_SUCCESS" -> {
                finish()
            }

            "WX_LOGIN_SUCCESS" -> {
                // save_account defaults to false, and a missing unionid extra is replaced by an
                // empty string before being passed to LoginCalls.i.
                LoginCalls.i(
                    intent.getBooleanExtra("save_account", false),
                    intent.getStringExtra("unionid") ?: "", null, null, object : RequestCallback<LoginEntity> {
                        override fun b(entity: LoginEntity?) {
                            if (entity != null) {
                                // Code 400 sends the user to BindPhoneActivity and code 200 hands
                                // off to CommonUtils.redirectToTargetClass. Any other code does nothing, and only a null
                                // entity shows the failure toast.
                                if (entity.code == 400) {
                                    //绑定手机号
                                    startActivity(
                                        Intent(this@RegisterFrameActivity, BindPhoneActivity::class.java)
                                            .putExtra("unionid", intent.getStringExtra("unionid"))
                                            .putExtra("source", this@RegisterFrameActivity.javaClass.name)
                                            .putExtras(this@RegisterFrameActivity.intent)
                                    )
                                } else if (entity.code == 200) {
                                    //已经注册过
                                    CommonUtils.redirectToTargetClass(
                                        this@RegisterFrameActivity,
                                        this@RegisterFrameActivity.intent
                                    )
                                }
                            } else {
                                ToastUnits.showShortResToast(R.string.login_failed)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Selecting tab 0 here makes the phone form the first one shown.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setTabSelection(0)
        // 生成可点击的文字内容(多段)
        findViewById<AppCompatTextView>(R.id.agreementText).text = CommonUtils.createColoredText(
            getString(R.string.registerText),
            ColoredText(
                getString(R.string.terms_of_service),
                resources.getColor(R.color.theme_color),
                object : View.OnClickListener {
                    // Both links open WebViewActivity with a url and a title. Terms of service use
                    // ApiUrls.b and the privacy policy uses ApiUrls.a.
                    override fun onClick(v: View) {
                        startActivity(
                            Intent(this@RegisterFrameActivity, WebViewActivity::class.java)
                                .putExtra("url", ApiUrls.b)
                                .putExtra("title", getString(R.string.terms_of_service))
                        )
                    }
                }),
            ColoredText(
                getString(R.string.privacy_policy),
                resources.getColor(R.color.theme_color),
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        startActivity(
                            Intent(this@RegisterFrameActivity, WebViewActivity::class.java)
                                .putExtra("url", ApiUrls.a)
                                .putExtra("title", getString(R.string.privacy_policy))
                        )
                    }
                })
        )

        // 设置LinkMovementMethod，使文字可以点击
        findViewById<AppCompatTextView>(R.id.agreementText).movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        // The strings registered here must match the branches in a, or those broadcasts have no
        // effect.
        registerActions("WX_LOGIN_SUCCESS","LOGIN_SUCCESS")
        val listener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(view: View) {
                when (view.id) {
                    R.id.toolbar -> {
                        finish()
                    }

                    R.id.phoneLogin -> {
                        setTabSelection(0)
                    }

                    R.id.emailLogin -> {
                        setTabSelection(1)
                    }

                    R.id.weChatLogin -> {
                        //第三方登录，微信登录
                        if (!findViewById<AppCompatCheckBox>(R.id.agreementCheck).isChecked) {
                            // performClick on the unchecked box goes through the agreementCheck
                            // branch below and opens the terms dialog. The WeChat step is skipped,
                            // and the user has to tap the button again once the box is checked.
                            findViewById<AppCompatCheckBox>(R.id.agreementCheck).performClick()
                            return
                        }
                        WeChatHelper.d(this@RegisterFrameActivity)
                    }

                    //显示协议dialog
                    R.id.agreementCheck -> {
                        // The box is reset before the dialog opens, so it ends up checked only
                        // when the dialog's callback passes true. False or null leaves it
                        // unchecked. A tap on an already checked box therefore also clears it and
                        // asks again.
                        findViewById<AppCompatCheckBox>(R.id.agreementCheck).isChecked = false
                        CustomDialog.showTermsDialog(
                            this@RegisterFrameActivity,
                            object : RequestCallback<Boolean> {
                                override fun b(entity: Boolean?) {
                                    findViewById<AppCompatCheckBox>(R.id.agreementCheck).isChecked = entity ?: false
                                }
                            }
                        )
                    }
                }
            }
        }

        findViewById<AppCompatRadioButton>(R.id.phoneLogin).setOnClickListener(listener)
        findViewById<AppCompatRadioButton>(R.id.emailLogin).setOnClickListener(listener)
        findViewById<AppCompatImageView>(R.id.weChatLogin).setOnClickListener(listener)
        findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(listener)
        findViewById<AppCompatCheckBox>(R.id.agreementCheck).setOnClickListener(listener)
        // Elvis binds tighter than ==, so a missing targetClass compares as an empty string. Only
        // a caller that targets MainActivity gets the toolbar's return control hidden.
        if (intent.getStringExtra("targetClass") ?: "" == MainActivity::class.java.name) {
            findViewById<SimpleToolbar>(R.id.toolbar).setReturnVis(View.GONE)
        }
    }

    //隐藏所有的fragment
    private fun hideAllFragments(transaction: FragmentTransaction) {
        // Hides, inside the caller's transaction, every fragment the manager holds that is
        // currently visible. After commit the chosen tab is then the only one shown.
        for (i in fragmentManager.fragments.indices) {
            if (!fragmentManager.fragments[i].isHidden) {
                transaction.hide(fragmentManager.fragments[i])
            }
        }

    }

    //根据下标选择对应的fragment
    private fun setTabSelection(index: Int) {
        // Each call builds one transaction that hides everything, then adds or shows the chosen
        // fragment, then commits. Index 0 is the phone form and 1 is the email form. Any other
        // index only hides all fragments.
        val transaction = fragmentManager.beginTransaction()
        hideAllFragments(transaction)
        when (index) {
            // The first selection creates the fragment, attaches its ResultListener and adds it
            // with its class name as tag. Later selections only show the instance held in the
            // field.
            0 -> if (!::phoneRegisterFragment.isInitialized) {
                phoneRegisterFragment = LoginFragment2()
                phoneRegisterFragment.setLoginParams(R.string.register,
                    object : ResultListener {
                        override fun onResult(
                            account: String,
                            pwd: String,
                            verify: String,
                            invitation: String
                        ) {
                            // Same gate as the WeChat button. With the box unchecked the terms
                            // dialog opens instead of a submit, and the form must be sent again.
                            if (!findViewById<AppCompatCheckBox>(R.id.agreementCheck).isChecked) {
                                findViewById<AppCompatCheckBox>(R.id.agreementCheck).performClick()
                                return
                            }
                            // LoginCalls.e receives the save_account flag (default false) with
                            // account, pwd and invitation. The verify value from the form is not
                            // among its arguments.
                            LoginCalls.e(
                                this@RegisterFrameActivity.intent.getBooleanExtra("save_account", false),
                                account, pwd, invitation, object : RequestCallback<LoginEntity> {
                                    override fun b(entity: LoginEntity?) {

                                        if (entity != null) {
                                            // Only code 200 opens SelectRegionActivity, tagged
                                            // with this class as source, and then finishes this
                                            // screen. Any non-null entity, including a successful
                                            // one, shows entity.msg as a long toast.
                                            if (entity.code == 200) {
                                                startActivity(
                                                    Intent(
                                                        this@RegisterFrameActivity,
                                                        SelectRegionActivity::class.java
                                                    ).putExtra(
                                                        "source",
                                                        this@RegisterFrameActivity.javaClass.name
                                                    )
                                                        .putExtras(this@RegisterFrameActivity.intent)
                                                )
                                                finish()
                                            }
                                            ToastUnits.showLongToast(entity.msg)

                                        } else {
                                            ToastUnits.showShortResToast(R.string.login_failed)
                                        }
                                    }
                                })

                        }
                    }
                )
                transaction.add(R.id.frameLayout, phoneRegisterFragment, LoginFragment2::class.java.name)
            } else {
                transaction.show(phoneRegisterFragment)
            }

            1 -> if (!::emailRegisterFragment.isInitialized) {
                emailRegisterFragment = LoginFragment()
                emailRegisterFragment.setLoginParams(
                    R.string.register,
                    object : ResultListener {
                        override fun onResult(
                            account: String,
                            pwd: String,
                            verify: String,
                            invitation: String
                        ) {
                            if (!findViewById<AppCompatCheckBox>(R.id.agreementCheck).isChecked) {
                                findViewById<AppCompatCheckBox>(R.id.agreementCheck).performClick()
                                return
                            }
                            // This path passes verify to LoginCalls.b along with account, pwd and
                            // invitation.
                            LoginCalls.b(
                                this@RegisterFrameActivity.intent.getBooleanExtra("save_account", false),
                                account, pwd, verify, invitation, object : RequestCallback<LoginEntity> {
                                    override fun b(entity: LoginEntity?) {

                                        if (entity != null) {
                                            // On code 200 SelectRegionActivity opens with the same
                                            // extras as on the phone path, but this activity is
                                            // not finished here. entity.msg is toasted for every
                                            // non-null entity.
                                            if (entity.code == 200) {
                                                startActivity(
                                                    Intent(
                                                        this@RegisterFrameActivity,
                                                        SelectRegionActivity::class.java
                                                    ).putExtra(
                                                        "source",
                                                        this@RegisterFrameActivity.javaClass.name
                                                    )
                                                        .putExtras(this@RegisterFrameActivity.intent)
                                                )
                                            }
                                            ToastUnits.showLongToast(entity.msg)

                                        } else {
                                            ToastUnits.showShortResToast(R.string.login_failed)
                                        }
                                    }
                                })

                        }
                    }
                )
                // Added with its class name as tag, like the phone form, into the same frameLayout
                // container.
                transaction.add(R.id.frameLayout, emailRegisterFragment, LoginFragment::class.java.name)
            } else {
                transaction.show(emailRegisterFragment)
            }
        }
        // commit only schedules the transaction. The hide and the add or show steps are applied
        // together when the fragment manager runs it.
        transaction.commit()

    }

}
