/*
 * Builds a compact accumulator that holds null, a single element, or an ArrayList of elements. The
 * list is created only when a second element arrives, and passthrough simply returns its argument.
 */
package androidx

internal class ListAccumulator<E> {

    companion object {
        fun passthrough(acc: Any? = null): Any? {
            return acc
        }

        @Suppress("UNCHECKED_CAST")
        fun addToList(acc: Any?, first: Any?): Any? {
            // an added element must not itself be a list
            if (a() && first is List<*>) throw AssertionError()
            // Example: null plus x gives x; x plus y gives a new list [x, y]; that list plus z
            // appends z to the same list in place.
            return when (acc) {
                null -> first.also { passthrough(it) }
                is ArrayList<*> -> {
                    (acc as ArrayList<Any?>).add(first)
                    passthrough(acc)
                }
                else -> {
                    ArrayList<Any?>(4).apply {
                        add(acc)
                        add(first)
                    }.also { passthrough(it) }
                }
            }
        }
    }
}
