package androidx;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ChannelFlowKt {
    public static final AngleTag NO_VALUE = new AngleTag("NO_VALUE");

    // The source is returned as is for capacity 0 or -3 with a suspending overflow.
    public static final <T> Flow<T> buffer(SourceFlow<? extends T> sourceFlow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Any other capacity or overflow policy wraps the source in a ChannelFlowOperator with
        // those settings.
        return ((capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND) ? (Flow<T>) sourceFlow : new ChannelFlowOperator<>(sourceFlow, context, capacity, onBufferOverflow);
    }
}
