/*
 * Subclass of ReversedIndexKt whose two constructors both pass 0 to the superclass and ignore
 * their own argument.
 */
package app.collections;

public class ImmutableBiMapBase extends ReversedIndexKt {
    public ImmutableBiMapBase() {
        super(0);
    }

    public ImmutableBiMapBase(int i) {
        super(0);
    }
}
