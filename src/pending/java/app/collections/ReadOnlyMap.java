/*
 * Map base that makes entrySet, keySet, size and values final and routes each through an
 * overridable method. Only buildEntrySet() is abstract. The others default to AbstractMap's own
 * implementations, which derive keys, values and size from the entry set, so a subclass needs to
 * supply only the entries.
 */
package app.collections;

import app.markers.MapMarker;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class ReadOnlyMap extends AbstractMap implements Map, MapMarker {
    public ReadOnlyMap() {
    }

    public ReadOnlyMap(int i) {
    }

    public final Set entrySet() {
        return buildEntrySet();
    }

    public final Set keySet() {
        return keyCollection();
    }

    public final int size() {
        return entryCount();
    }

    public final Collection values() {
        return valueCollection();
    }

    public abstract Set buildEntrySet();

    public int entryCount() {
        return super.size();
    }

    public Set keyCollection() {
        return super.keySet();
    }

    public Collection valueCollection() {
        return super.values();
    }
}
