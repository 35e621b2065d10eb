/*
 * Runs the block on the calling thread and returns its result, calling d() on an object built from
 * the context before it and a() in a finally after it; an InterruptedException becomes a
 * CancellationException, and any other throwable passes out unchanged and undeclared.
 */
package androidx;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

public final class BlockingCallKt {
    public static final Object runBlocking(CoroutineContext coroutineContext, vy0 completion) {
        return runBlockingInternal(coroutineContext, completion);
    }

    public static final <T> T runBlockingInternal(CoroutineContext context, vy0<? extends T> block) {
        try {
            try {
                // Never runs; lets the InterruptedException handler below compile.
                if (false) {
                    throw (InterruptedException) null;
                }
                m61 loop = new m61(u51.f(context));
                loop.d();
                try {
                    return block.invoke();
                } finally {
                    loop.a();
                }
            } catch (InterruptedException e) {
                // initCause returns Throwable, so this is a checked throw; the outer catch
                // rethrows the same CancellationException as is.
                throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
