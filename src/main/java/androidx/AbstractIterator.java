/*
 * Template iterator whose subclass produces values lazily. hasNext calls computeNext only when no
 * value is pending, and computeNext must call setNext or setDone. A four-state field tracks
 * progress. next hands back the stored value and resets the state to NotReady, so the following
 * hasNext computes again.
 */
package androidx;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.collections.State;

public abstract class AbstractIterator<T> implements Iterator<T>, MappedMarker {
    public T nextValue;
    public State state;

    public AbstractIterator() {
        super();
        this.state = State.NotReady;
    }

    public abstract void computeNext();

    @Override  // java.util.Iterator
    public boolean hasNext() {
        boolean notFailed;
        if(this.state != State.Failed) {
            notFailed = true;
        }
        else {
            notFailed = false;
        }

        if((!notFailed)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }

        switch(this.state) {
            case Done: {
                return false;
            }
            case Ready: {
                return true;
            }
        }

        return this.tryToComputeNext();
    }

    @Override  // java.util.Iterator
    public T next() {
        if(!this.hasNext()) {
            throw new NoSuchElementException();
        }

        // Resetting to NotReady marks the value as consumed; nextValue itself is not cleared.
        this.state = State.NotReady;
        return this.nextValue;
    }

    @Override  // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void setDone() {
        this.state = State.Done;
    }

    public final void setNext(T value) {
        this.nextValue = value;
        this.state = State.Ready;
    }

    public final boolean tryToComputeNext() {
        // Failed is set first so that if computeNext neither calls setNext nor setDone, this
        // returns false and any later hasNext fails the requirement check instead of computing
        // again.
        this.state = State.Failed;
        this.computeNext();
        if(this.state == State.Ready) {
            return true;
        }

        return false;
    }
}
