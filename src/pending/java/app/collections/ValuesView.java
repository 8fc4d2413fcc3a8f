/*
 * Values view backed directly by a BackingMap. Size comes from the map, contains() searches the
 * map's values, and iteration wraps the entry iterator in an EntryIterator constructed with 2,
 * where KeySetView passes 1.
 */
package app.collections;

import app.iteration.EntryIterator;

import java.util.Iterator;

public final class ValuesView extends BaseCollection {
    public final BackingMap map;

    public ValuesView(BackingMap backingMap) {
        super(0);
        this.map = backingMap;
    }

    public final int elementCount() {
        return this.map.size();
    }

    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    public final Iterator iterator() {
        return new EntryIterator(this.map.entrySet().iterator(), 2);
    }
}
