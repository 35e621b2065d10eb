package androidx

/**
 * Coroutine that implements [r41], allowing to retrieve the result of its operation asynchronously.
 */
open class DeferredCoroutine<T> protected constructor() : e31<T>(null, false), r41<T>, ge1<T> {
    /**
     * Results are cast to T without checking; a wrong type fails at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun d(): T = a0() as T

    @Suppress("UNCHECKED_CAST")
    override suspend fun await(): T = M() as T

    override fun <R> f(select: ie1<R>, block: kz0<T, wx0<R>, Any?>) {
        B0(select, block)
    }
}
