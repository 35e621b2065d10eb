package com.jalrevio.wuyoda.ui.fragment.wallet

import android.os.CountDownTimer

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import androidx.q80

import kotlin.jvm.internal.MutablePropertyReference0

/**
 * Property reference to the countDownTimer of a q80 receiver.
 */
class  CreditCardCountDownTimerRef(receiver  : q80) : MutablePropertyReference0(receiver ) {

    override val name: String get() = "countDownTimer"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(q80::class.java)

    override fun getSignature(): String =  "getCountDownTimer()Landroid/os/CountDownTimer;"

    override fun get(): Any? = (receiver as q80).countDownTimer

    override fun set( value : Any?) {
        (receiver as q80).countDownTimer = value as CountDownTimer?
    }

}
