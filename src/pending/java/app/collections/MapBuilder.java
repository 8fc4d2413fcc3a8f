/*
 * Map type that also carries ReadOnlyMarker and adds build(), which returns its result as an
 * Object.
 */
package app.collections;

import app.markers.ReadOnlyMarker;

import java.util.Map;

public interface MapBuilder extends Map, ReadOnlyMarker {
    Object build();
}
