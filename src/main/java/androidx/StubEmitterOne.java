/*
 * Implements FlowCollector with an emit that throws NullPointerException on every call, as throw
 * null does.
 */
package androidx;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StubEmitterOne implements FlowCollector {
    @Override
    public Object emit(Object value, Continuation completion) {
        throw null;
    }
}
