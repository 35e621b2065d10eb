package com.jalrevio.wuyoda.ui.fragment.login

import android.os.CountDownTimer

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import androidx.LoginFragment2

import kotlin.jvm.internal.MutablePropertyReference0

/**
 * Property reference to the countDownTimer of a LoginFragment2 receiver. Reads and writes go
 * through LoginFragment2's static accessors getCountDownTimer and setCountDownTimer.
 */
class  PhoneRegisterCountDownTimerRef(receiver  : LoginFragment2) : MutablePropertyReference0(receiver ) {

    override val name: String get() = "countDownTimer"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(LoginFragment2::class.java)

    override fun getSignature(): String =  "getCountDownTimer()Landroid/os/CountDownTimer;"

    override fun get(): Any? = LoginFragment2.getCountDownTimer(receiver as LoginFragment2)

    override fun set( value : Any?) {
        LoginFragment2.setCountDownTimer(receiver as LoginFragment2, value as CountDownTimer?)
    }

}
