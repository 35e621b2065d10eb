/*
 * A FlowCollector that accepts no values, because every emit call fails.
 */
package androidx;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ThrowingFlowCollector implements FlowCollector {
    // Always throws a NullPointerException.
    @Override
    public Object emit(Object obj, Continuation continuation) {
        throw null;
    }
}
