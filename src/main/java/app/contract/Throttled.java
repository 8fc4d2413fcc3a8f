package app.contract;

/**
 * Empty tag; acts purely as a type tag under Marker.
 */
public interface Throttled extends Marker {

    /** The colour resource id for text drawn on this theme. */
    int getTextColor();
}
