package app.feedtabs;

import com.daltetia.android.R;

import app.contract.Searchable;

/**
 * The Searchable view theme: 1 for the light theme, 0 for the dark one, stored as given. Built by ViewThemeFactory.getViewTheme.
 */
public final class FeedTabsTheme implements Searchable {

    public final int variant;

    public FeedTabsTheme(int variant) {
        this.variant = variant;
    }

    /**
     * The colour of the feed header's accents (its subtitle and share icon): the high-saturation
     * accent for variant 0, the brand accent otherwise.
     */
    public int getPrimaryColorRes() {
        switch (variant) {
            case 0:
                return R.color.colorHighSat;
            default:
                return R.color.colorBrandAccent;
        }
    }

    /**
     * The colour behind the feed header (its image placeholder and curved edge): white for variant
     * 0, the sleep primary colour otherwise.
     */
    public int getBackgroundColorRes() {
        switch (variant) {
            case 0:
                return R.color.colorWhite;
            default:
                return R.color.colorSleepPrimary;
        }
    }
}
