package app.themespec;

import app.contract.Exportable;

/**
 * The Exportable view theme: 1 for the light theme, 0 for the dark one, stored as given. Built by ViewThemeFactory.getViewTheme.
 */
public final class ThemeSpecVariant implements Exportable {

    public final int variant;

    public ThemeSpecVariant(int variant) {
        this.variant = variant;
    }
}
