/*
 * Wraps the countDownTimer of the BankCardPaymentFragment passed in as a mutable Kotlin property
 * reference, letting callers read or replace that fragment's timer through get and set.
 */
package com.jalrevio.wuyoda.ui.fragment.wallet

import android.os.CountDownTimer

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import androidx.BankCardPaymentFragment

import kotlin.jvm.internal.MutablePropertyReference0

/**
 * Property reference to the countDownTimer of an BankCardPaymentFragment (BankCardPaymentFragment) receiver.
 */
class  UnionPayCountDownTimerRef(receiver  : BankCardPaymentFragment) : MutablePropertyReference0(receiver ) {

    override val name: String get() = "countDownTimer"

    /**
     * The owner class is the fragment's class, not this reference class.
     */
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(BankCardPaymentFragment::class.java)

    override fun getSignature(): String =  "getCountDownTimer()Landroid/os/CountDownTimer;"

    /**
     * The reference is bound to one receiver, so get needs no argument and casts the stored
     * receiver back to BankCardPaymentFragment.
     */
    override fun get(): Any? = (receiver as BankCardPaymentFragment).countDownTimer

    /**
     * A null value is accepted and stored, since the cast is to a nullable type.
     */
    override fun set( value : Any?) {
        (receiver as BankCardPaymentFragment).countDownTimer = value as CountDownTimer?
    }

}
