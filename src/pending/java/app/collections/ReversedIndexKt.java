/*
 * Converts indexes for reading a list backward. Element indexes are mirrored around
 * CollectionsIndexKt.lastIndex(list), and position indexes are mirrored around the list's size.
 * Both methods throw IndexOutOfBoundsException with the accepted range in the message.
 */
package app.collections;

import java.util.List;

import kotlin.ranges.IntRange;

public class ReversedIndexKt extends ListUtils {
    public ReversedIndexKt() {
        super(0);
    }

    public ReversedIndexKt(int i) {
        super(0);
    }

    public static final int reverseElementIndex(int index, List list) {
        // Accepts indexes from 0 up to lastIndex(list) inclusive and returns lastIndex minus the
        // index, so the result stays within the same range.
        if (index < 0 || index > CollectionsIndexKt.lastIndex(list)) {
            StringBuilder sb = new StringBuilder("Element index ");
            sb.append(index);
            sb.append(" must be in range [");
            sb.append(new IntRange(0, CollectionsIndexKt.lastIndex(list), 1));
            sb.append("].");
            throw new IndexOutOfBoundsException(sb.toString());
        }
        return CollectionsIndexKt.lastIndex(list) - index;
    }

    public static final int reversePositionIndex(int index, List list) {
        // Position indexes may equal the size. On a four-element list, position 0 maps to 4, 1 to
        // 3 and 4 to 0, while 5 throws with the message "must be in range [0..4]".
        if (index < 0 || index > list.size()) {
            StringBuilder sb = new StringBuilder("Position index ");
            sb.append(index);
            sb.append(" must be in range [");
            sb.append(new IntRange(0, list.size(), 1));
            sb.append("].");
            throw new IndexOutOfBoundsException(sb.toString());
        }
        return list.size() - index;
    }
}
