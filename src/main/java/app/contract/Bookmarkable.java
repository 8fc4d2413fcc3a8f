/*
 * Tags a type through Marker alone, with no methods of its own.
 */
package app.contract;

public interface Bookmarkable extends Marker {
}
