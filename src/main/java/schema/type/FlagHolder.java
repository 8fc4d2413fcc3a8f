/*
 * Base class that stores one boolean flag, fixed at construction time.
 */
package schema.type;

public abstract class FlagHolder {
    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
