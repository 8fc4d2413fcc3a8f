/*
 * Static bound check that rejects an end index larger than a size by throwing
 * IndexOutOfBoundsException with both values in the message.
 */
package app.collections;

public class RangeChecks {
    public static final void checkToIndex(int toIndex, int size) {
        // Only the upper bound is tested, and equality passes: toIndex 5 with size 5 is accepted,
        // while 6 throws.
        if (toIndex > size) {
            StringBuilder sb = new StringBuilder("toIndex (");
            sb.append(toIndex);
            sb.append(") is greater than size (");
            sb.append(size);
            sb.append(").");
            throw new IndexOutOfBoundsException(sb.toString());
        }
    }
}
