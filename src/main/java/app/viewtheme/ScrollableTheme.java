package app.viewtheme;

import app.contract.Scrollable;

/**
 * The Scrollable view theme: 1 for the light theme, 0 for the dark one, stored as given. Built by ViewThemeFactory.getViewTheme.
 */
public final class ScrollableTheme implements Scrollable {

    public final int variant;

    public ScrollableTheme(int variant) {
        this.variant = variant;
    }
}
