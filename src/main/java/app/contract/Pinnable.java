/*
 * Marker subtype with no members, used only as a type tag.
 */
package app.contract;

public interface Pinnable extends Marker {
}
