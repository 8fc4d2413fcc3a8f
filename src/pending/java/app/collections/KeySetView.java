/*
 * Key-set view backed directly by a BackingMap. Size and membership are answered by the map
 * itself, and iteration wraps the map's entry iterator in an EntryIterator constructed with 1,
 * where ValuesView passes 2.
 */
package app.collections;

import app.iteration.EntryIterator;

import java.util.Iterator;

public final class KeySetView extends BaseSet {
    public final BackingMap map;

    public KeySetView(BackingMap backingMap) {
        super(0);
        this.map = backingMap;
    }

    public final int elementCount() {
        return this.map.size();
    }

    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    public final Iterator iterator() {
        return new EntryIterator(this.map.entrySet().iterator(), 1);
    }
}
