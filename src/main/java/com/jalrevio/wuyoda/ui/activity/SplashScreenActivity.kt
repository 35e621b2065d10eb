/*
 * Shows the splash screen, then decides where the app goes next. initData stores a random code if
 * none is saved yet. If a user id and an API token are both stored, it calls LoginCalls.g, and the
 * result routes the user to SelectRegionActivity or MainActivity. Without those, or on a failed
 * result, startWelcomeAct picks IntroduceActivity or MainActivity. Every route first waits until
 * delayTime ms have passed since startTime, forwards the launching intent's extras and finishes.
 * The pending coroutine sits in splashJob so that onDestroy can cancel it.
 */
package com.jalrevio.wuyoda.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.RequestCallback
import androidx.CommonUtils
import androidx.LoginCalls
import androidx.AppPreferences
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.entity.LoginEntity
import com.jalrevio.wuyoda.ui.activity.user.SelectRegionActivity
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashScreenActivity : BaseActivity(){

    /**
     * Set at the end of initView; both navigation paths subtract it from the current time to work
     * out how much of delayTime is left.
     */
    private var startTime = 0L
    /**
     * Holds the pending navigation coroutine so onDestroy can cancel it; whichever path runs
     * stores its own launch here.
     */
    private var splashJob: Job? = null
    val delayTime = 2000

    override fun getLayoutId2(): Int = R.layout.activity_splash_screen

    override fun initData(savedInstanceState: Bundle?) {
        // A code is generated only when none is stored, so later launches keep the same value.
        if (AppPreferences.codeId.isNullOrEmpty()){
            AppPreferences.setCodeId(CommonUtils.generateRandomCode())
        }

        if (AppPreferences.userId.isNotEmpty() && AppPreferences.apiToken.isNotEmpty()){
            LoginCalls.g(callback = object : RequestCallback<LoginEntity> {
                override fun b(t: LoginEntity?) {
                    // A result that arrives after the activity is destroyed is ignored, so no
                    // navigation starts from a dead screen.
                    if (this@SplashScreenActivity.isDestroyed) return
                    val cost = System.currentTimeMillis() - startTime
                    if (t != null){
                        // A null entity or any code other than 200 falls back to startWelcomeAct,
                        // the same route taken when no credentials are stored.
                        if (t.code == 200){
                            t.run {
                                splashJob = GlobalScope.launch {
                                    // keep the splash screen visible for at least delayTime ms in total
                                    delay(delayTime - cost)
                                    // An intl of "0" sends the user through SelectRegionActivity,
                                    // which gets MainActivity's class name as targetClass; any
                                    // other value opens MainActivity directly.
                                    if (data.intl == "0"){
                                        startActivity(Intent(this@SplashScreenActivity, SelectRegionActivity::class.java)
                                            .putExtra("targetClass", MainActivity::class.java.name)
                                            .putExtras(this@SplashScreenActivity.intent))
                                    }else {
                                        startActivity(Intent(this@SplashScreenActivity, MainActivity::class.java)
                                            .putExtras(this@SplashScreenActivity.intent))
                                    }

                                    finish()
                                }
                            }
                        }else{
                            startWelcomeAct()
                        }
                    }else{
                        startWelcomeAct()
                    }
                }
            })
        }else{
            startWelcomeAct()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        val wm = applicationContext
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val width: Int = wm.defaultDisplay.width
        val height: Int = wm.defaultDisplay.height


        AppPreferences.setScreenWidth(width)
        AppPreferences.setScreenHeight(height)
        startTime = System.currentTimeMillis()
    }

    private fun startWelcomeAct(){
        val cost = System.currentTimeMillis() - startTime
        splashJob = GlobalScope.launch {
            // Example: if 300 ms have passed since startTime, the delay is 1700 ms; if 2500 ms
            // have passed, the value is negative and delay returns at once.
            delay(delayTime - cost)
            // AppPreferences.getGuide() chooses IntroduceActivity; otherwise the app opens MainActivity.
            val targetClass = if (AppPreferences.getGuide()) IntroduceActivity::class.java
            else MainActivity::class.java
            startActivity(Intent(this@SplashScreenActivity, targetClass).putExtras(intent))
            finish()
        }
    }

    override fun onDestroy() {
        // Cancelling the pending job here means no activity is started and finish is not called
        // after the screen is destroyed.
        splashJob?.cancel()
        super.onDestroy()
    }
}
