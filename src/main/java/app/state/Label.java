/*
 * Immutable wrapper that holds a single string in the final public field value.
 */
package app.state;

public final class Label {
    public final String value;
    public Label(String label) {
        value = label;
    }
}
