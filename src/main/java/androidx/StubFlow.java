/*
 * A Flow that never delivers values, because collect fails on every call.
 */
package androidx;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class StubFlow implements Flow {
    // Always throws a NullPointerException.
    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        throw null;
    }
}
