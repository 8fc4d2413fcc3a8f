/*
 * Root tagging type with no members, extended by every contract here.
 */
package app.contract;

public interface Marker {
}
