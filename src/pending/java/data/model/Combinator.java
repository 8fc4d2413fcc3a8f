/*
 * Declares elements that can be combined, transformed, and looked up or narrowed by a
 * ToggleAction.
 */
package data.model;

public interface Combinator {
    public static final int ZERO = 0;

    Combinator combine(Combinator combineWith);
    KeyedEntry findEntry(ToggleAction action);
    public abstract Object transform(Object input);

    Combinator select(ToggleAction action);
}
