package com.jalrevio.wuyoda.ui.fragment.wallet

import android.os.CountDownTimer

import androidx.g11
import androidx.m01
import androidx.q80

import kotlin.jvm.internal.MutablePropertyReference0

/**
 * Property reference to the countDownTimer of a q80 receiver. Reads and writes go through q80's
 * static accessors k and m.
 */
class  CreditCardCountDownTimerRef(receiver  : q80) : MutablePropertyReference0(receiver ) {

    override val name: String get() = "countDownTimer"

    override fun getOwner(): g11 = m01.b(q80::class.java)

    override fun getSignature(): String =  "getCountDownTimer()Landroid/os/CountDownTimer;"

    override fun get(): Any? = q80.k(receiver as q80)

    override fun set( value : Any?) {
        q80.m(receiver as q80, value as CountDownTimer?)
    }

}
