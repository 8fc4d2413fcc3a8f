package app.contract;

/**
 * No members; a class gains this type and Marker only.
 */
public interface Scrollable extends Marker {
}
