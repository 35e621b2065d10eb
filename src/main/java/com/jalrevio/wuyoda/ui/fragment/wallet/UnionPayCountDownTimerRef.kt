package com.jalrevio.wuyoda.ui.fragment.wallet

import android.os.CountDownTimer

import androidx.g11
import androidx.m01
import androidx.r80

import kotlin.jvm.internal.MutablePropertyReference0

/**
 * Property reference to the countDownTimer of an r80 receiver. Reads and writes go through r80's
 * static accessors k and m.
 */
class  UnionPayCountDownTimerRef(receiver  : r80) : MutablePropertyReference0(receiver ) {

    override val name: String get() = "countDownTimer"

    override fun getOwner(): g11 = m01.b(r80::class.java)

    override fun getSignature(): String =  "getCountDownTimer()Landroid/os/CountDownTimer;"

    override fun get(): Any? = r80.k(receiver as r80)

    override fun set( value : Any?) {
        r80.m(receiver as r80, value as CountDownTimer?)
    }

}
