package app.rotation;

import app.contract.Rotatable;

/**
 * The Rotatable view theme: 1 for the light theme, 0 for the dark one, stored as given. Built by ViewThemeFactory.getViewTheme.
 */
public final class RotationHolder implements Rotatable {

    public final int variant;

    public RotationHolder(int variant) {
        this.variant = variant;
    }
}
