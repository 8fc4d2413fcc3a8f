package app.themespec;

import app.contract.Bookmarkable;

/**
 * The Bookmarkable view theme: 1 for the light theme, 0 for the dark one, stored as given. Built by ViewThemeFactory.getViewTheme.
 */
public final class ThemeSpec implements Bookmarkable {

    public final int variant;

    public ThemeSpec(int variant) {
        this.variant = variant;
    }
}
