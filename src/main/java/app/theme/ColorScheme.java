/*
 * Maps a style number to drawable and color resource ids. The icon and the colors branch on
 * different values: the icon turns red only for style 1, while each color getter treats style 0
 * specially and every other style alike. For example, style 2 gets the blue icon but the accent,
 * sleep-grey and sleep-primary colors.
 */
package app.theme;

import com.daltetia.android.R;

import app.contract.Printable;

public final class ColorScheme implements Printable {
    public final int style;
    public final int iconRes;

    public ColorScheme(int style) {
        this.style = style;
        // Computed once here, so later reads of iconRes never recompute it.
        iconRes = style != 1 ? R.drawable.ic_favourite_unfilled_blue_25_26 : R.drawable.ic_favourite_unfilled_red_25_26;
    }

    public final int getStyle() {
        return style;
    }

    /** Button text stays white in every style. */
    public final int getWhiteColor() {
        return R.color.colorWhite;
    }

    public final int getBrandColor() {
        // Only style 0 gets the blue brand color; any other value, including negatives, falls to
        // the accent.
        switch (style) {
            case 0:
                return R.color.colorBrandBlue;
            default:
                return R.color.colorBrandAccent;
        }
    }

    public final int getGreyColor() {
        switch (style) {
            case 0:
                return R.color.colorGrey7;
            default:
                return R.color.colorSleep2;
        }
    }

    public final int getTextColor() {
        switch (style) {
            case 0:
                return R.color.colorGrey3;
            default:
                return R.color.colorSleepPrimary;
        }
    }
}
