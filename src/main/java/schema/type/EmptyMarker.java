/*
 * Provides a stateless Marker implementation, with one shared instance created when the class
 * loads.
 */
package schema.type;

public final class EmptyMarker implements Marker {
    public static final EmptyMarker INSTANCE;

    public EmptyMarker() {
    }

    static {
        EmptyMarker instance = new EmptyMarker();
        INSTANCE = instance;
    }
}
