/*
 * Tags a type through Marker alone; IntKey implements it.
 */
package app.contract;

public interface Encodable extends Marker {
}
