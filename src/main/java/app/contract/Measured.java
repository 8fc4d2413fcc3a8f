/*
 * Declares five int getters; nothing here ties their values together.
 */
package app.contract;

public interface Measured extends Marker {
    int getLength();

    int getMaximum();

    int getMinimum();

    int getOffset();

    int getStep();
}
