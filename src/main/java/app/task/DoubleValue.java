/*
 * Boxes a double and orders instances by it; comparing with an object of another type throws
 * ClassCastException.
 */
package app.task;

public final class DoubleValue implements Comparable {
    public final double value;

    public DoubleValue(double value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object otherValue) {
        double b = ((DoubleValue) otherValue).value;
        // A NaN on either side fails both the < and == tests, so the result is 1; -0.0 and 0.0
        // compare as 0.
        return this.value < b ? -1 : this.value == b ? 0 : 1;
    }
}
