/*
 * Exposes the countDownTimer of the CreditCardFragment given at construction as a mutable Kotlin
 * property reference, so code holding the reference can read or replace that fragment's timer.
 */
package com.jalrevio.wuyoda.ui.fragment.wallet

import android.os.CountDownTimer

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import androidx.CreditCardFragment

import kotlin.jvm.internal.MutablePropertyReference0

/**
 * Property reference to the countDownTimer of a CreditCardFragment receiver.
 */
class  CreditCardCountDownTimerRef(receiver  : CreditCardFragment) : MutablePropertyReference0(receiver ) {

    override val name: String get() = "countDownTimer"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(CreditCardFragment::class.java)

    /**
     * This is the JVM getter name and descriptor: no parameters, returning a CountDownTimer.
     */
    override fun getSignature(): String =  "getCountDownTimer()Landroid/os/CountDownTimer;"

    /**
     * The receiver is stored untyped by the base class, so it is cast back before the property is
     * read.
     */
    override fun get(): Any? = (receiver as CreditCardFragment).countDownTimer

    /**
     * The value is cast to a nullable CountDownTimer, so passing null clears the fragment's timer.
     */
    override fun set( value : Any?) {
        (receiver as CreditCardFragment).countDownTimer = value as CountDownTimer?
    }

}
