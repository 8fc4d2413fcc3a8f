/*
 * Subclass of ImmutableCollectionBase whose two constructors both pass 0 to the superclass and
 * ignore their argument.
 */
package app.collections;

public class ImmutableListBase extends ImmutableCollectionBase {
    public ImmutableListBase() {
        super(0);
    }

    public ImmutableListBase(int i) {
        super(0);
    }
}
