package com.jalrevio.wuyoda.ui.fragment.login

import android.os.CountDownTimer

import androidx.g11
import androidx.m01
import androidx.p80

import kotlin.jvm.internal.MutablePropertyReference0

/**
 * Property reference to the countDownTimer of a p80 receiver. Reads and writes go through p80's
 * static accessors j and n.
 */
class  PhoneRegisterCountDownTimerRef(receiver  : p80) : MutablePropertyReference0(receiver ) {

    override val name: String get() = "countDownTimer"

    override fun getOwner(): g11 = m01.b(p80::class.java)

    override fun getSignature(): String =  "getCountDownTimer()Landroid/os/CountDownTimer;"

    override fun get(): Any? = p80.j(receiver as p80)

    override fun set( value : Any?) {
        p80.n(receiver as p80, value as CountDownTimer?)
    }

}
