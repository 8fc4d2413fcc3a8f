/*
 * Subclass of ImmutableListBase whose two constructors both pass 0 to the superclass and ignore
 * their argument.
 */
package app.collections;

public class ImmutableMapBase extends ImmutableListBase {
    public ImmutableMapBase() {
        super(0);
    }

    public ImmutableMapBase(int i) {
        super(0);
    }
}
