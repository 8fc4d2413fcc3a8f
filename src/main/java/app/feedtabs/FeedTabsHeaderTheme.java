package app.feedtabs;

import app.contract.Archivable;

/**
 * The Archivable view theme: 1 for the light theme, 0 for the dark one, stored as given. Built by ViewThemeFactory.getViewTheme.
 */
public final class FeedTabsHeaderTheme implements Archivable {

    public final int variant;

    public FeedTabsHeaderTheme(int variant) {
        this.variant = variant;
    }
}
