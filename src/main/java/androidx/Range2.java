/*
 * Holds a start and end time as longs for nb1, each read through a static getter.
 */
package androidx;

public final class Range2 implements nb1 {
    public long startTime;
    public long endTime;

    public static final long getEndTime(Range2 range) {
        return range.endTime;
    }

    public static final long getStartTime(Range2 range) {
        return range.startTime;
    }
}
