/*
 * Declares a count and a limit as ints, with no enforced relation.
 */
package app.contract;

public interface Metered extends Marker {
    int getCount();

    int getLimit();
}
