/*
 * Collection base whose final size() returns the abstract elementCount(), so subclasses give their
 * size through that method. The int constructor ignores its argument.
 */
package app.collections;

import app.markers.CollectionMarker;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class ReadOnlyCollection extends AbstractCollection implements Collection, CollectionMarker {
    public ReadOnlyCollection() {
    }

    public ReadOnlyCollection(int i) {
    }

    public final int size() {
        return elementCount();
    }

    public abstract int elementCount();
}
