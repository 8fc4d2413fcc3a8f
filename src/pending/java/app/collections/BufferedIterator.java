/*
 * Abstract read-only iterator that produces elements lazily. A subclass implements computeNext(),
 * which either stores an element in next and sets state to 1, or sets state to 2 when no elements
 * remain. hasNext() and next() call it on demand and use state to remember whether a computed
 * element is waiting.
 */
package app.collections;

import app.markers.ReadOnlyMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class BufferedIterator implements Iterator, ReadOnlyMarker {
    // 0: not computed yet, 1: next element ready, 2: done, 3: failed
    public int state;
    public Object next;

    @Override
    public final boolean hasNext() {
        int i = this.state;
        if (i == 0) {
            // The state is set to failed before computing, so a computeNext() that sets neither 1
            // nor 2 leaves the iterator failed, and later hasNext() calls throw.
            this.state = 3;
            computeNext();
            return this.state == 1;
        }
        if (i == 1) {
            return true;
        }
        if (i != 2) {
            throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
        }
        return false;
    }

    @Override
    public final Object next() {
        if (this.state == 1) {
            // Resetting the state to 0 hands each element out once; the following call computes a
            // new one.
            this.state = 0;
            return this.next;
        }
        // States 0 and 3 both attempt a computation here; only state 2, or a computation that
        // yields nothing, leads to NoSuchElementException.
        if (this.state != 2) {
            this.state = 3;
            computeNext();
            if (this.state == 1) {
                this.state = 0;
                return this.next;
            }
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public abstract void computeNext();
}
