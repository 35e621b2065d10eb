/*
 * Implements Flow with a collect that throws NullPointerException on every call, without using the
 * collector.
 */
package androidx;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class StubFlowCollector implements Flow {
    @Override
    public Object collect(FlowCollector flowCollector, Continuation completion) {
        throw null;
    }
}
