/*
 * Iterates an arithmetic int progression from first towards last by step, yielding last as the
 * final element.
 */
package androidx;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntValueIterator {
    public final int finalElement;
    public boolean hasNext;
    public int next;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        super();
        this.step = step;
        this.finalElement = last;
        // The progression is empty when the step points away from last. For example, first 5, last
        // 1 and step 1 give no elements, and next is then parked at last.
        boolean v1 = true;
        if(this.step > 0) {
            if(first > last) {
                v1 = false;
            }
        }
        else if(first < last) {
            v1 = false;
        }

        this.hasNext = v1;
        this.next = !this.hasNext ? this.finalElement : first;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public int nextInt() {
        int current = this.next;
        // The end is detected only by equality with finalElement, so last must be reachable from
        // first by whole steps. For example, 1 to 7 by 3 yields 1, 4 and 7.
        if(current == this.finalElement) {
            if(!this.hasNext) {
                throw new NoSuchElementException();
            }

            this.hasNext = false;
        }
        else {
            this.next += this.step;
        }

        return current;
    }
}
