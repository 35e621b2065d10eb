/*
 * Read-only iterator over an array that walks indices from 0 up to length minus one.
 */
package androidx;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator<T> implements Iterator<T>, MappedMarker {
    public final T[] array;
    /**
     * Index of the next element to return; it starts at 0 and equals the array length once every
     * element has been returned.
     */
    public int index;

    public ArrayIterator(T[] array) {
        super();
        this.array = array;
    }

    @Override  // java.util.Iterator
    public boolean hasNext() {
        if(this.index < this.array.length) {
            return true;
        }

        return false;
    }

    @Override  // java.util.Iterator
    public T next() {
        try {
            T[] values = this.array;
            int current = this.index;
            // The index is advanced before the read, so on an out-of-range read the catch steps it
            // back and the iterator stays at the end position.
            this.index = current + 1;
            return values[current];
        }
        catch(ArrayIndexOutOfBoundsException e) {
            --this.index;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override  // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
