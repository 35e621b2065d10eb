package androidx

internal abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    var slots: Array<S?>? = null // the array of slots (allocated when needed)
        private set

    /**
     * Number of allocated (active) slots.
     */
    var numSubscribers = 0
        private set

    /**
     * The next slot index to allocate.
     */
    private var nextIndex = 0

    /**
     * Subscription count state, created on first request.
     */
    private var _subscriptCount: MutableStateFlow<Int>? = null

    /**
     * Created lazily under the lock from the current count; after that, allocateSlot and freeSlot
     * keep it in step.
     */
    val subscriptCount: qb1<Int>
        get() = synchronized(this) {
            _subscriptCount ?: a(numSubscribers).also { _subscriptCount = it }
        }

    public abstract fun createSlot(): S
    public abstract fun createSlotArray(size: Int): Array<S?>

    fun allocateSlot(): S {
        // Actually create slot under lock
        val (slot, subscriptCount) = synchronized(this) {
            val slots = when (val curSlots = slots) {
                // Starts with 2 slots and doubles once every slot is taken; for example, a third
                // subscriber grows the array from 2 to 4.
                null -> createSlotArray(2).also { slots = it }
                else ->
                    if (numSubscribers >= curSlots.size) {
                        curSlots.copyOf(2 * curSlots.size).also { slots = it }
                    } else {
                        curSlots
                    }
            }
            var index = nextIndex
            var slot: S
            // Scans circularly from nextIndex and creates empty positions on demand, stopping at
            // the first slot whose a(this) returns true.
            while (true) {
                slot = slots[index] ?: createSlot().also { slots[index] = it }
                index++
                if (index >= slots.size) index = 0
                if (slot.a(this)) break // break when found and allocated free slot
            }
            nextIndex = index
            numSubscribers++
            slot to _subscriptCount // Both are returned from the synchronized block
        }
        // The count update happens outside the lock, using the reference captured inside it.
        subscriptCount?.run {
            e(this, 1) // increments subscription count
        }
        return slot
    }

    fun freeSlot(slot: S) {
        // Release slot under lock
        val (subscriptCount, subscriptions) = synchronized(this) {
            numSubscribers--
            if (numSubscribers == 0) nextIndex = 0 // start from the beginning once all slots are free
            _subscriptCount to slot.b(this)
        }
        // Continuations returned by slot.b are resumed only after the lock is released.
        for (continuation in subscriptions) continuation?.resumeWith(Result.success(vv0))
        subscriptCount?.run {
            e(this, -1) // decrements subscription count
        }
    }
}
