/*
 * Abstract indexed container whose size, get, set and iteration are all left to subclasses.
 */
package schema.type;

import java.util.Iterator;

public abstract class BaseList implements Iterable, gw.a_2 {
    public abstract int size();

    public abstract Object get(int index);

    public abstract void set(int index, Object value);

    @Override
    public abstract Iterator iterator();
}
