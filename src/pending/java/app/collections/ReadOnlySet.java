/*
 * Set base whose final size() reports the abstract elementCount() that subclasses supply.
 */
package app.collections;

import app.markers.SetMarker;

import java.util.AbstractSet;
import java.util.Set;

public abstract class ReadOnlySet extends AbstractSet implements Set, SetMarker {
    public final int size() {
        return elementCount();
    }

    public abstract int elementCount();
}
