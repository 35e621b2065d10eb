/*
 * Runs the login screen. It has two tabs, phone and email, plus a WeChat button and an agreement
 * checkbox. Each tab is a fragment that is created on first use and afterwards only shown or
 * hidden in the same container. initView wires one shared click listener and registers for two
 * broadcast actions, and initData opens tab 0 and builds the clickable agreement text. Every login
 * path checks the agreement box first; if it is unchecked, it clicks the box, which opens the
 * terms dialog instead of logging in. Login results come back through callbacks that redirect
 * using this activity's launch intent, and a LOGIN_SUCCESS broadcast closes the screen.
 */
package com.jalrevio.wuyoda.ui.activity.user

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.AppPreferences
import androidx.BroadcastListener
import androidx.ColoredText as ClickableText
import androidx.LoginFragment
import androidx.LoginManager
import androidx.WeChatHelper
import androidx.LoginFragment2
import androidx.ResultCallback
import androidx.ResultListener
import androidx.CommonUtils
import androidx.WebUrls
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

/**
 * Broadcasts for the actions registered in initView arrive in onBroadcast.
 */
class LoginFrameActivity : BaseActivity(), BroadcastListener {
    /**
     * Lazy, so the fragment manager is read only when the first tab is shown; every tab
     * transaction goes through it.
     */
    private val fragmentManagerLazy: FragmentManager by lazy { supportFragmentManager }

    override fun initData(bundle: Bundle?) {
        // Tab 0 is the phone tab, so the screen opens on the phone form, and this first call
        // creates and adds its fragment.
        showTab(0)

        // The agreement text is the read_and_agree string followed by two colored links. Each link
        // opens WebViewActivity with that page's url and title as extras.
        findViewById<AppCompatTextView>(R.id.agreementText).text = CommonUtils.createColoredText(
            getString(R.string.read_and_agree),
            ClickableText(
                getString(R.string.terms_of_service),
                resources.getColor(R.color.color_main_theme),
                View.OnClickListener {
                    startActivity(
                        Intent(this, WebViewActivity::class.java)
                            .putExtra("url", WebUrls.termsUrl)
                            .putExtra("title", getString(R.string.terms_of_service))
                    )
                }
            ),
            ClickableText(
                getString(R.string.privacy_policy),
                resources.getColor(R.color.color_main_theme),
                View.OnClickListener {
                    startActivity(
                        Intent(this, WebViewActivity::class.java)
                            .putExtra("url", WebUrls.privacyUrl)
                            .putExtra("title", getString(R.string.privacy_policy))
                    )
                }
            )
        )

        // Without LinkMovementMethod, taps on the clickable spans in the text would not reach
        // their listeners.
        findViewById<AppCompatTextView>(R.id.agreementText).movementMethod =
            LinkMovementMethod.getInstance()

        findViewById<SimpleToolbar>(R.id.toolbar).setTitleText(R.string.login_registration)
        findViewById<AppCompatRadioButton>(R.id.phoneLogin).setText(R.string.phone_number)
        findViewById<AppCompatRadioButton>(R.id.emailLogin).setText(R.string.email)
    }

    override fun initView(bundle: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

        // Both actions are delivered to onBroadcast: WX_LOGIN_SUCCESS continues a WeChat login and
        // LOGIN_SUCCESS closes this screen.
        registerActions("WX_LOGIN_SUCCESS", "LOGIN_SUCCESS")

        // One listener serves all five views registered below and dispatches on the view id.
        val clickListener = View.OnClickListener { v: View ->
            when (v.id) {
                R.id.phoneLogin -> showTab(0)
                R.id.emailLogin -> showTab(1)
                // The whole toolbar is registered, so a tap anywhere on it closes the activity.
                R.id.toolbar -> finish()
                R.id.agreementCheck -> {
                    // The box is only checked once the user accepts the terms dialog
                    findViewById<AppCompatCheckBox>(R.id.agreementCheck).isChecked = false
                    // The dialog's answer sets the box, and a null answer counts as declined, so
                    // the box stays unchecked.
                    CustomDialog.showTermsDialog(this, object : ResultCallback<Boolean> {
                        override fun onResult(entity: Boolean?) {
                            findViewById<AppCompatCheckBox>(R.id.agreementCheck).isChecked =
                                entity ?: false
                        }
                    })
                }

                R.id.weChatLogin -> {
                    // WeChat login starts only once the agreement is accepted. Otherwise the click
                    // on the box runs the agreementCheck branch above, which opens the terms
                    // dialog.
                    if (findViewById<AppCompatCheckBox>(R.id.agreementCheck).isChecked) {
                        WeChatHelper.d(this)
                    } else {
                        findViewById<AppCompatCheckBox>(R.id.agreementCheck).performClick()
                    }
                }
            }
        }

        findViewById<AppCompatRadioButton>(R.id.phoneLogin).setOnClickListener(clickListener)
        findViewById<AppCompatRadioButton>(R.id.emailLogin).setOnClickListener(clickListener)
        findViewById<AppCompatImageView>(R.id.weChatLogin).setOnClickListener(clickListener)
        findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(clickListener)
        findViewById<AppCompatCheckBox>(R.id.agreementCheck).setOnClickListener(clickListener)
        // When the caller names MainActivity as targetClass, the toolbar's return control is
        // hidden. A missing extra becomes an empty string and never matches.
        if (intent.getStringExtra("targetClass").orEmpty() == MainActivity::class.java.name) {
            findViewById<SimpleToolbar>(R.id.toolbar).setReturnVis(View.GONE)
        }
    }

    /**
     * Inside this method, intent is the broadcast intent, so unionid and save_account come from
     * the WeChat result. getIntent() is this activity's launch intent, which is passed on to the
     * next screen.
     */
    override fun onBroadcast(intent: Intent, action: String) {
        when (action) {
            "WX_LOGIN_SUCCESS" -> {
                // Logs in with the unionid only; the two null arguments are passed exactly as
                // written.
                LoginManager.instance.loginByUnion(
                    intent.getBooleanExtra("save_account", false),
                    intent.getStringExtra("unionid").orEmpty(),
                    null,
                    null,
                    object : ResultCallback<LoginEntity> {
                        override fun onResult(entity: LoginEntity?) {
                            if (entity != null) {
                                // Code 400 opens BindPhoneActivity with the unionid, this class as
                                // source and every extra of the launch intent. Code 200 redirects
                                // to the target. Any other code does nothing and shows no message.
                                if (entity.code == 400) {
                                    startActivity(
                                        Intent(
                                            this@LoginFrameActivity,
                                            BindPhoneActivity::class.java
                                        )
                                            .putExtra("unionid", intent.getStringExtra("unionid"))
                                            .putExtra("source", this@LoginFrameActivity.javaClass.name)
                                            .putExtras(getIntent())
                                    )
                                } else if (entity.code == 200) {
                                    CommonUtils.redirectToTargetClass(this@LoginFrameActivity, getIntent())
                                }
                            } else {
                                // A null entity is reported as a network error.
                                ToastUnits.showShortResToast(R.string.network_error)
                            }
                        }
                    })
            }

            "LOGIN_SUCCESS" -> finish()
        }
    }

    /**
     * Queues a hide for each fragment the manager holds that is currently visible. Nothing is
     * committed here; the caller commits the same transaction.
     */
    private fun hideAllFragments(td1: FragmentTransaction) {
        for (i in 0 until fragmentManagerLazy.fragments.size) {
            if (!fragmentManagerLazy.fragments[i].isHidden) {
                td1.hide(fragmentManagerLazy.fragments[i])
            }
        }
    }

    /**
     * Each is created on the first showTab call for its tab and reused after that; isInitialized
     * tells first creation apart from later shows.
     */
    private lateinit var phoneRegisterFragment: LoginFragment2
    private lateinit var emailRegisterFragment: LoginFragment

    /**
     * Builds one transaction that hides every fragment, then either adds the chosen tab's fragment
     * (on first use, tagged with its class name) or shows the existing one. Example: showTab(0),
     * then 1, then 0 adds the phone fragment; then hides it and adds the email fragment; then
     * hides the email fragment and shows the phone one again. A position other than 0 or 1 only
     * hides everything.
     */
    private fun showTab(position: Int) {
        val td1 = fragmentManagerLazy.beginTransaction()
        hideAllFragments(td1)
        when (position) {
            0 -> {
                if (!::phoneRegisterFragment.isInitialized) {
                    phoneRegisterFragment = LoginFragment2()
                    // The fragment hands its fields to this listener. The phone path uses account
                    // and pwd and ignores verify and invitation.
                    phoneRegisterFragment.setLoginParams(
                        R.string.login,
                        object : ResultListener {
                            override fun onResult(
                                account: String,
                                pwd: String,
                                verify: String,
                                invitation: String
                            ) {
                                // An unchecked agreement stops the submit and opens the terms
                                // dialog through the box click. After accepting, the user has to
                                // submit again.
                                if (!findViewById<AppCompatCheckBox>(R.id.agreementCheck).isChecked) {
                                    findViewById<AppCompatCheckBox>(R.id.agreementCheck).performClick()
                                    return
                                }
                                // Here intent is this activity's launch intent, so save_account
                                // comes from whoever started the screen.
                                LoginManager.instance.loginByPhoneCode(
                                    intent.getBooleanExtra("save_account", false),
                                    account,
                                    pwd,
                                    object : ResultCallback<LoginEntity> {
                                        override fun onResult(entity: LoginEntity?) {
                                            if (entity != null) {
                                                if (entity.code == 200) {
                                                    CommonUtils.redirectToTargetClass(
                                                        this@LoginFrameActivity,
                                                        getIntent()
                                                    )
                                                    // After a phone-code login, an account whose
                                                    // member_pass is null or empty is also sent to set a
                                                    // password when AppPreferences.remindToSetPassword is
                                                    // true. This starts after the redirect.
                                                    if (entity.data.member_pass.isNullOrEmpty() && AppPreferences.getRemindToSetPassword()) {
                                                        startActivity(
                                                            Intent(
                                                                this@LoginFrameActivity,
                                                                SetLoginPwdActivity::class.java
                                                            )
                                                                .putExtra(
                                                                    "source",
                                                                    this@LoginFrameActivity.javaClass.name
                                                                )
                                                                .putExtras(getIntent())
                                                        )
                                                    }
                                                }
                                                // The server message is shown for every non-null
                                                // result, on success as well as failure.
                                                ToastUnits.showShortToast(entity.msg)
                                            } else {
                                                ToastUnits.showShortResToast(R.string.network_error)
                                            }
                                        }
                                    })
                            }
                        }
                    )
                    td1.add(R.id.tabFragment, phoneRegisterFragment, LoginFragment2::class.java.name)
                } else {
                    td1.show(phoneRegisterFragment)
                }
            }
            1 -> {
                if (!::emailRegisterFragment.isInitialized) {
                    emailRegisterFragment = LoginFragment()
                    emailRegisterFragment.setLoginParams(
                        R.string.login,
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
                                // The email path passes account, pwd and verify. Unlike the phone
                                // path, it never sends the user on to set a password.
                                LoginManager.instance.loginByPassword(
                                    intent.getBooleanExtra("save_account", false),
                                    account,
                                    pwd,
                                    verify,
                                    object : ResultCallback<LoginEntity> {
                                        override fun onResult(entity: LoginEntity?) {
                                            if (entity != null) {
                                                if (entity.code == 200) {
                                                    CommonUtils.redirectToTargetClass(
                                                        this@LoginFrameActivity,
                                                        getIntent()
                                                    )
                                                }
                                                ToastUnits.showShortToast(entity.msg)
                                            } else {
                                                ToastUnits.showShortResToast(R.string.network_error)
                                            }
                                        }
                                    })
                            }
                        }
                    )
                    td1.add(R.id.tabFragment, emailRegisterFragment, LoginFragment::class.java.name)
                } else {
                    td1.show(emailRegisterFragment)
                }
            }
        }
        // A single commit applies the hides and the add or show together, so only one tab is
        // visible afterwards.
        td1.commit()
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_login_frame
    }
}
