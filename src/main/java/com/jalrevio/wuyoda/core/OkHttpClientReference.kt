/*
 * Exposes the httpClient property of one bound CoreEngineKt as a mutable property reference. Reads
 * and writes go through the receiver, while name, owner and signature describe the property to
 * Kotlin reflection.
 */
package com.jalrevio.wuyoda.core

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import okhttp3.OkHttpClient

/** Bound reference to the okHttpClient property (httpClient) of a CoreEngineKt. */
class OkHttpClientReference(c: CoreEngineKt) : MutablePropertyReference0(c) {
    override fun get(): Any? {
        return (receiver as CoreEngineKt).httpClient
    }

    /**
     * A null value, or one that is not an OkHttpClient, fails the cast and throws instead of being
     * stored.
     */
    override fun set(value: Any?) {
        (receiver as CoreEngineKt).httpClient = (value as OkHttpClient)
    }

    override val name: String get() {
        return "httpClient"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CoreEngineKt::class.java)
    }

    /**
     * JVM descriptor of the getter: it takes no arguments and returns okhttp3.OkHttpClient.
     */
    override fun getSignature(): String {
        return "getHttpClient()Lokhttp3/OkHttpClient;"
    }
}
