/*
 * Marker subtype with no members, shared by Sizeable and Timestamped.
 */
package app.contract;

public interface Versioned extends Marker {
}
