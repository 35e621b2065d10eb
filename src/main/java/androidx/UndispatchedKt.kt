/*
 * Starts suspendable blocks on the calling thread without dispatching, and hands their outcome to
 * a continuation or coroutine. Each starter invokes the block with the completion as its
 * continuation, passes a thrown exception to the completion as a failure, and passes any other
 * returned value, apart from the suspension marker, as a success. The two runBlockInCoroutine
 * variants instead call onStart on a dd1, run the block, and pass its result to completeState.
 * They then return the suspension marker while completion is pending, or else return the unboxed
 * state or throw its cause.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

object UndispatchedKt {
    // Runs the block at once in the caller's thread, inside the completion's thread context
    @JvmStatic
    fun <T> startCoroutineUndispatched(
    block: gz0<wx0<T>, Any?>,
    completion: wx0<T>
    ) {
        fy0.probeCoroutineCreated(completion)
        val value = try {
            val context = completion.context
            // The returned old value is what restoreThreadContext needs to undo this change.
            val oldValue = updateThreadContext(context, null)
            try {
                block.invoke(completion)
            } finally {
                // Restoring in finally means the catch below resumes the completion after the
                // caller's context is back, even when the block throws.
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
            // Returning here keeps the completion from being resumed a second time below.
            return
        }
        // On the suspension marker this method delivers nothing, so the completion gets exactly
        // one resumeWith call at most from here.
        if (value !== zx0.COROUTINE_SUSPENDED) {
            // The cast is unchecked, which the file-level suppression permits.
            completion.resumeWith(Result.success(value as T))
        }
    }

    @JvmStatic
    fun<R, T> startCoroutineUndispatchedWithReceiver(
    block: kz0<R, wx0<T>, Any?>,
    receiver: R,
    completion: wx0<T>
    ) {
        fy0.probeCoroutineCreated(completion)
        val value = try {
            val context = completion.context
            val oldValue = updateThreadContext(context, null)
            try {
                block.invoke(receiver, completion)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
            return
        }
        if (value !== zx0.COROUTINE_SUSPENDED) {
            completion.resumeWith(Result.success(value as T))
        }
    }

    // Same as above, but without switching the thread context
    @JvmStatic
    fun <T> startCoroutineUnchecked(
    block: gz0<wx0<T>, Any?>,
    completion: wx0<T>
    ) {
        fy0.probeCoroutineCreated(completion)
        val value = try {
            block.invoke(completion)
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
            return
        }
        if (value !== zx0.COROUTINE_SUSPENDED) {
            completion.resumeWith(Result.success(value as T))
        }
    }

    @JvmStatic
    fun<R, T> startCoroutineUncheckedWithReceiver(
    block: kz0<R, wx0<T>, Any?>,
    receiver: R,
    completion: wx0<T>
    ) {
        fy0.probeCoroutineCreated(completion)
        val value = try {
            block.invoke(receiver, completion)
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
            return
        }
        if (value !== zx0.COROUTINE_SUSPENDED) {
            completion.resumeWith(Result.success(value as T))
        }
    }

    @JvmStatic
    fun <T, R> runBlockInCoroutine(coroutine: dd1<T>, receiver: R, block: kz0<R, wx0<T>, Any?>): Any? {
        // onStart runs before the block, so it always precedes any result reaching completeState.
        coroutine.onStart()

        val result: Any? = try {
            block.invoke(receiver, coroutine)
        } catch (e: Throwable) {
            // The exception is wrapped rather than rethrown, so it goes through completeState like
            // any other result.
            a41(e)
        }

        if (result === zx0.COROUTINE_SUSPENDED) return zx0.COROUTINE_SUSPENDED
        else {
            val state = coroutine.completeState(result)
            // A COMPLETING_RETRY state is reported to the caller as suspended rather than as a
            // result.
            if (state === y51.COMPLETING_RETRY) return zx0.COROUTINE_SUSPENDED
            else {
                if (state is a41) {
                    val cause = state.cause
                    val delegate = coroutine.delegate
                    // The raw cause is thrown unless n41.isEnabled() holds and the delegate is a
                    // cy0, in which case gd1.recoverStack's result is thrown.
                    throw if (n41.isEnabled() && delegate is cy0) gd1.recoverStack(cause, delegate) else cause
                } else return y51.unbox(state)
            }
        }
    }

    // A timeout raised by this very coroutine does not fail it; the block's own result is returned instead
    @JvmStatic
    fun <T, R> runBlockInCoroutineWithTimeout(coroutine: dd1<T>, receiver: R, block: kz0<R, wx0<T>, Any?>): Any? {
        coroutine.onStart()

        val result: Any? = try {
            block.invoke(receiver, coroutine)
        } catch (e: Throwable) {
            a41(e)
        }

        if (result === zx0.COROUTINE_SUSPENDED) return zx0.COROUTINE_SUSPENDED
        else {
            val state = coroutine.completeState(result)
            if (state === y51.COMPLETING_RETRY) return zx0.COROUTINE_SUSPENDED
            else {
                if (state is a41) {
                    val cause = state.cause
                    // Any other failure, including a timeout belonging to a different coroutine,
                    // is rethrown as in runBlockInCoroutine.
                    if (cause !is TimeoutCancellationException || cause.coroutine !== coroutine) {
                        val delegate = coroutine.delegate
                        throw if (n41.isEnabled() && delegate is cy0) gd1.recoverStack(cause, delegate) else cause
                    }
                    // If the block itself threw, its own exception wins over this coroutine's
                    // timeout.
                    if (result is a41) {
                        val resultCause = result.cause
                        val delegate = coroutine.delegate
                        throw if (n41.isEnabled() && delegate is cy0) gd1.recoverStack(resultCause, delegate) else resultCause
                    }
                    // For example, if the block returned 5 but the state failed with this
                    // coroutine's timeout, 5 is returned.
                    return result
                } else return y51.unbox(state)
            }
        }
    }
}
