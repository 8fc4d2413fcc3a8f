/*
 * Bidirectional list iterator over a BaseList that rejects add and set with
 * UnsupportedOperationException. The constructor validates the starting index against the list's
 * size and stores it in the index field inherited from IndexedIterator. hasPrevious, previous,
 * nextIndex and previousIndex then all work from that one field.
 */
package app.collections;

import app.common.IndexedIterator;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator extends IndexedIterator implements ListIterator {
    public final BaseList list;

    public ReadOnlyListIterator(BaseList baseList, int index) {
        super(baseList, 7);
        this.list = baseList;
        // The check runs before the index is stored, so an invalid starting index fails
        // construction.
        BaseList.Companion.checkPositionIndex(index, baseList.size());
        this.index = index;
    }

    public final void add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean hasPrevious() {
        if (this.index > 0) {
            return true;
        }
        return false;
    }

    /**
     * nextIndex is the current index itself, and previousIndex is one less, so at index 0
     * previousIndex returns -1.
     */
    public final int nextIndex() {
        return this.index;
    }

    public final Object previous() {
        if (hasPrevious()) {
            // Moves the index back first and then reads at the new index: at index 2, previous()
            // returns element 1 and leaves the index at 1.
            int previousIndex = this.index - 1;
            this.index = previousIndex;
            return this.list.get(previousIndex);
        }
        throw new NoSuchElementException();
    }

    public final int previousIndex() {
        return this.index - 1;
    }

    public final void set(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
