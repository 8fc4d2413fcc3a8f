/*
 * Builds one LocalDefinition at class load, pairing the shared EqualityPolicy instance with the
 * ForYouView instance.
 */
package app.ui;

import runtime.EqualityPolicy;
import runtime.LocalDefinition;

public abstract class DefaultProvidedValues {
    public static final LocalDefinition defaults;

    static {
        ForYouView instance = ForYouView.instance;
        EqualityPolicy policy = EqualityPolicy.instance;
        defaults = new LocalDefinition(policy, instance);
    }
}
