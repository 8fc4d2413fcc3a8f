package app.viewtheme;

import app.contract.Scrollable;
import com.daltetia.android.R;

/**
 * The Scrollable view theme: 1 for the light theme, 0 for the dark one, stored as given. Built by ViewThemeFactory.getViewTheme.
 */
public final class ScrollableTheme implements Scrollable {

    public final int variant;

    public ScrollableTheme(int variant) {
        this.variant = variant;
    }

    /** Colour resource {@code first} for variant 0, else {@code other} (as the theme3 colours split). */
    private int pick(int first, int other) {
        return variant == 0 ? first : other;
    }

    public int getPrimaryText() {
        return pick(R.color.colorGrey9, R.color.colorWhite);
    }

    public int getSecondaryText() {
        return pick(R.color.colorGrey7, R.color.colorSleep2);
    }

    public int getTertiaryText() {
        return pick(R.color.colorGrey5, R.color.colorSleep1);
    }

    public int getAccent() {
        return pick(R.color.colorBrandBlue, R.color.colorBrandAccent);
    }

    public int getSurface() {
        return pick(R.color.colorGrey3, R.color.colorSleepPrimary);
    }

    public int getCardBackground() {
        return pick(R.color.colorWhite, R.color.colorSleepPrimary);
    }

    public int getIconTint() {
        return pick(R.color.colorGrey7, R.color.colorSleep2);
    }

    /** Only variant 1 gets the red icon, as ColorScheme's. */
    public int getUncheckedIconRes() {
        return variant != 1 ? R.drawable.ic_favourite_unfilled_blue_25_26 : R.drawable.ic_favourite_unfilled_red_25_26;
    }
}
