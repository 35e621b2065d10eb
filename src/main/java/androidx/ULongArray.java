/*
 * Supplies a forward-only nx0 iterator over a long[]. The static a wraps the array in a_2, whose
 * cursor a starts at 0 and advances by one on each b call.
 */
package androidx;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.NoSuchElementException;

public final class ULongArray implements Collection<qv0>, r01
{
    public static nx0 a(final long[] array) {
        return new a_2(array);
    }
    
    public static final class a_2 extends nx0
    {
        public final long[] b;
        public int a;
        
        public a_2(final long[] array) {
            Intrinsics.checkNotNullParameter(array, "array");
            this.b = array;
        }
        
        @Override
        public boolean hasNext() {
            // The cursor equals the array length once every element has been read, so an empty
            // array reports no elements from the start.
            return this.a < this.b.length;
        }
        
        @Override
        public long b() {
            final int index = this.a;
            final long[] array = this.b;
            // Reading past the end throws NoSuchElementException with the cursor as its message,
            // e.g. "3" for a three-element array.
            if (index >= array.length) {
                throw new NoSuchElementException(String.valueOf(this.a));
            }
            this.a = index + 1;
            final long value = array[index];
            // The value goes through qv0.d and is then returned unchanged.
            qv0.d(value);
            return value;
        }
    }
}
