package app.contract;

/**
 * No members; acts purely as a type tag under Marker.
 */
public interface Printable extends Marker {
}
