package app.onboarding;

import app.contract.Navigable;
import app.contract.Playable;

/**
 * View theme for the Playable and Navigable class types. Playable has no dark variant and is
 * built without one; Navigable passes 1 for the light theme, 0 for the dark one.
 */
public final class OnboardingPreferences implements Playable, Navigable {

    /** The theme variant; null when built for Playable, which has a single look. */
    public final Integer variant;

    public OnboardingPreferences() {
        this.variant = null;
    }

    public OnboardingPreferences(int variant) {
        this.variant = variant;
    }
}
