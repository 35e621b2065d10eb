package com.jalrevio.wuyoda.ui.fragment.wallet

import android.os.CountDownTimer

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import androidx.BankCardPaymentFragment as r80

import kotlin.jvm.internal.MutablePropertyReference0

/**
 * Property reference to the countDownTimer of an r80 (BankCardPaymentFragment) receiver.
 */
class  UnionPayCountDownTimerRef(receiver  : r80) : MutablePropertyReference0(receiver ) {

    override val name: String get() = "countDownTimer"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(r80::class.java)

    override fun getSignature(): String =  "getCountDownTimer()Landroid/os/CountDownTimer;"

    override fun get(): Any? = (receiver as r80).countDownTimer

    override fun set( value : Any?) {
        (receiver as r80).countDownTimer = value as CountDownTimer?
    }

}
