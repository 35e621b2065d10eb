/*
 * Starts a suspend function, with or without a receiver, as a new coroutine that reports its
 * outcome to the completion continuation. Each method creates the coroutine without interception,
 * then wraps it with the interceptor from the continuation's context. It then resumes the
 * coroutine once with Unit, which runs it up to its first suspension or to the end.
 */
package androidx;

import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

final public class CoroutineStarter {

    static public final <T> void startCoroutine(Function1<? super Continuation<? super T>, ? extends Object> $this$startCoroutine, Continuation<? super T> completion) {
        Continuation continuation = IntrinsicsKt__IntrinsicsJvmKt.intercepted(IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted($this$startCoroutine, completion));
        Unit unit = Unit.INSTANCE;
        Result.Companion companion = Result.Companion;
        // Resuming with a successful Unit result is what begins execution; the coroutine body does
        // not use the value.
        continuation.resumeWith(Result.constructor_impl(unit));
    }

    static public final <R, T> void startCoroutineWithReceiver(Function2<? super R, ? super Continuation<? super T>, ? extends Object> $this$startCoroutine, R receiver, Continuation<? super T> completion) {
        Continuation continuation = IntrinsicsKt__IntrinsicsJvmKt.intercepted(IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted($this$startCoroutine, receiver, completion));
        Unit unit = Unit.INSTANCE;
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(Result.constructor_impl(unit));
    }
}
