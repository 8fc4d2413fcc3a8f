/*
 * Combines Marker and Measured, so implementers supply Measured's five int getters.
 */
package app.contract;

public interface Bounded extends Marker, Measured {
}
