/*
 * Supplies one shared instance of this Optional subtype through INSTANCE.
 */
package data.model;

public final class EmptyMarker extends Optional {
    public static final EmptyMarker INSTANCE = new EmptyMarker();
}
