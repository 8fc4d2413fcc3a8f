/*
 * Renames Measured as another type and adds no methods of its own.
 */
package app.contract;

public interface Dimensioned extends Measured {
}
