package app.contract;

/**
 * Empty tag; acts purely as a type tag under Marker.
 */
public interface Throttled extends Marker {
}
