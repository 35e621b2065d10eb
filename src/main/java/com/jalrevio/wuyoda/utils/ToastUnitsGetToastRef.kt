/*
 * Binds ToastUnits' lateinit toast as a mutable property reference for reading or replacing it.
 */
package com.jalrevio.wuyoda.utils

import android.widget.Toast

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

import kotlin.jvm.internal.MutablePropertyReference0

class  ToastUnitsGetToastRef(receiver  : ToastUnits) : MutablePropertyReference0(receiver ) {

    override val name: String get() = "toast"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(ToastUnits::class.java)

    override fun getSignature(): String =  "getToast()Landroid/widget/Toast;"

    /**
     * This throws if the toast has not yet been created.
     */
    override fun get(): Any? = (receiver as ToastUnits).toast

    /**
     * Only a non-null Toast can be stored.
     */
    override fun set( value : Any?) {
        (receiver as ToastUnits).toast = value as Toast
    }

}
