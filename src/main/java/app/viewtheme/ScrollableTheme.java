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

    /** The accent's stroke, as MediaDurationView draws a checked option by default. */
    public int getCheckedBackground() {
        return R.drawable.drawable_background_stroke_brand_blue_corners_8dp;
    }

    /** The divider grey's stroke, as MediaDurationView draws an unchecked option by default. */
    public int getUncheckedBackground() {
        return R.drawable.drawable_background_stroke_grey_4_corners_8dp;
    }

    public int getCheckedTextColor() {
        return getAccent();
    }

    public int getUncheckedTextColor() {
        return getSecondaryText();
    }
}
