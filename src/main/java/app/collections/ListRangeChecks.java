/*
 * Subclass of RangeChecks that only adds two constructors, both empty; the int argument is
 * ignored.
 */
package app.collections;

public class ListRangeChecks extends RangeChecks {
    public ListRangeChecks() {
    }

    public ListRangeChecks(int i) {
    }
}
