/*
 * Pairs an enabled flag with a limit read once from a UserSettings, which must be non-null.
 */
package app.state;

import app.settings.UserSettings;

public final class FeatureFlags {
    public final int limit;
    public final boolean enabled;

    public FeatureFlags(boolean enabled, UserSettings config) {
        this.enabled = enabled;
        this.limit = config.limit;
    }
}
