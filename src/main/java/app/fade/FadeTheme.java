package app.fade;

import app.contract.Fadeable;

/**
 * The Fadeable view theme: 1 for the light theme, 0 for the dark one, stored as given. Built by ViewThemeFactory.getViewTheme.
 */
public final class FadeTheme implements Fadeable {

    public final int variant;

    public FadeTheme(int variant) {
        this.variant = variant;
    }
}
