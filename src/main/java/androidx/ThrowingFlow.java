/*
 * A Flow that emits nothing to any collector, because collect fails at once.
 */
package androidx;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ThrowingFlow implements Flow {
    // Always throws a NullPointerException.
    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        throw null;
    }
}
