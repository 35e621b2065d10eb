package androidx

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    // Identical references, including two nulls, compare equal; null sorts first.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1

    a as Comparable<Any>
    return a.compareTo(b)
}

/**
 * Returns the shared comparator instance typed for [T].
 */
@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> nullsFirstComparator(): Comparator<T> = sx0 as Comparator<T>
