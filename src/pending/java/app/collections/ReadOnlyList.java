/*
 * List base whose final size() and remove(int) forward to the abstract elementCount() and
 * removeAt(), so subclasses implement those two methods instead of the standard ones.
 */
package app.collections;

import app.markers.ListMarker;

import java.util.AbstractList;
import java.util.List;

public abstract class ReadOnlyList extends AbstractList implements List, ListMarker {
    public final Object remove(int index) {
        return removeAt(index);
    }

    public final int size() {
        return elementCount();
    }

    public abstract int elementCount();

    public abstract Object removeAt(int index);
}
