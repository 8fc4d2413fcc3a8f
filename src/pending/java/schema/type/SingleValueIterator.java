/*
 * Iterates over one element: hasNext stays true until next is called once, after which next throws
 * NoSuchElementException. Kind 0 treats the stored value as a PageChangeCallback and yields its d
 * field; any other kind yields the value itself. Removal always throws, and kind 0 adds a
 * read-only-collection message.
 */
package schema.type;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SingleValueIterator implements Iterator, gw.a_2 {
    public final int kind;
    public final Object value;

    @Override
    public final Object next() {
        int kind = this.kind;
        Object value = this.value;
        switch(kind) {
            case 0:
                if (!this.pending) {
                    throw new NoSuchElementException();
                } else {
                    // The flag is cleared before returning, so a second call throws.
                    this.pending = false;
                    value = ((PageChangeCallback)value).d;
                    return value;
                }
            default:
                if (!this.pending) {
                    throw new NoSuchElementException();
                } else {
                    this.pending = false;
                    return value;
                }
        }
    }

    @Override
    public final void remove() {
        switch(this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException();
        }
    }

    public SingleValueIterator(Object value, int kind) {
        this.kind = kind;
        this.value = value;
        // Starts pending so that the first hasNext returns true.
        this.pending = true;
    }

    public boolean pending;

    @Override
    public final boolean hasNext() {
        switch(this.kind) {
            case 0:
                return this.pending;
            default:
                return this.pending;
        }
    }
}
