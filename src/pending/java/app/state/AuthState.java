/*
 * Snapshot of an Envelope's active flag, label and feature flags, cast to String and FeatureFlags
 * on construction.
 */
package app.state;

import app.envelope.Envelope;

public final class AuthState {
    public final String label;
    public final boolean active;
    public final FeatureFlags snapshot;

    public AuthState(Envelope result) {
        this.active = result.active;
        this.label = (String)result.label;
        this.snapshot = (FeatureFlags)result.featureFlags;
    }
}
