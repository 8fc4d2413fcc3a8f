package app.feedtabs;

import app.contract.Searchable;

/**
 * The Searchable view theme: 1 for the light theme, 0 for the dark one, stored as given. Built by ViewThemeFactory.getViewTheme.
 */
public final class FeedTabsTheme implements Searchable {

    public final int variant;

    public FeedTabsTheme(int variant) {
        this.variant = variant;
    }
}
