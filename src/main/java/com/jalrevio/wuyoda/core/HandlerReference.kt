/*
 * Exposes the mainHandler property of one bound CoreEngineKt as a mutable property reference.
 * Reads and writes go through the receiver, while name, owner and signature describe the property
 * to Kotlin reflection.
 */
package com.jalrevio.wuyoda.core

import android.os.Handler
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** Bound reference to the handler property (mainHandler) of a CoreEngineKt. */
class HandlerReference(c: CoreEngineKt) : MutablePropertyReference0(c) {
    override fun get(): Any? {
        return (receiver as CoreEngineKt).mainHandler
    }

    /**
     * A null value, or one that is not a Handler, fails the cast and throws instead of being
     * stored.
     */
    override fun set(value: Any?) {
        (receiver as CoreEngineKt).mainHandler = (value as Handler)
    }

    override val name: String get() {
        return "mainHandler"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CoreEngineKt::class.java)
    }

    /**
     * JVM descriptor of the getter: it takes no arguments and returns android.os.Handler.
     */
    override fun getSignature(): String {
        return "getMainHandler()Landroid/os/Handler;"
    }
}
