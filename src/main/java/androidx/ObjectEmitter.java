package androidx;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A raw-typed Flow whose collect throws NullPointerException whenever it is called.
 */
public final class ObjectEmitter implements Flow {
    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        throw null;
    }
}
