/*
 * Tags a type through Marker alone and declares no methods.
 */
package app.contract;

public interface Searchable extends Marker {
}
