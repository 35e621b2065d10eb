package com.jalrevio.wuyoda.core

import android.os.Handler
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** Bound reference to the handler property of a CoreEngineKt. */
class HandlerReference(c: CoreEngineKt) : MutablePropertyReference0(c) {
    override fun get(): Any? {
        return (receiver as CoreEngineKt).handler
    }

    /**
     * The cast throws on null or any non-Handler value, leaving the property unchanged.
     */
    override fun set(value: Any?) {
        (receiver as CoreEngineKt).handler = (value as Handler)
    }

    override fun getName(): String {
        return "handler"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CoreEngineKt::class.java)
    }

    /**
     * Must match the getter's JVM descriptor exactly, or reflective lookups will not resolve.
     */
    override fun getSignature(): String {
        return "getHandler()Landroid/os/Handler;"
    }
}
