/*
 * Delegates emptiness and iteration to a BaseList held in a public field, which must be set before
 * either method is called.
 */
package schema.type;

import java.util.Iterator;

public abstract class WrappedList implements Iterable, gw.a_2 {
    public BaseList list;

    public final boolean isEmpty() {
        return this.list.size() == 0;
    }

    @Override
    public final Iterator iterator() {
        return this.list.iterator();
    }
}
