/*
 * Declares a description, plus validity checking and formatting for a uw.x_2 target.
 */
package schema.type;

public interface Describable {
    String getDescription();

    boolean isValid(uw.x_2 target);

    String format(uw.x_2 target);
}
