/*
 * Bundles the five Bounded getters, which return the same color resource ids as DarkThemeColors,
 * with an iconColor that matches TextAndSurfaceColors. Every method switches on the final variant
 * alone, so a given instance always returns the same ids. Variant 0 is the only case with its own
 * ids, and any other int uses the defaults.
 */
package app.theme3;

import com.daltetia.android.R;

import app.contract.Bounded;

public final class ThemeColors implements Bounded {

    public final int variant;
    public ThemeColors(int variant) {
        this.variant = variant;
    }

    /**
     * Kept in step with TextAndSurfaceColors.iconColor, so a change to either id set needs the
     * other as well.
     */
    public int iconColor() {

        switch (variant) {

            case 0:
                return R.color.colorGrey7;

            default:
                return R.color.colorSleep2;
        }
    }

    @Override
    public int getLength() {
        switch (variant) {

            case 0:
                return R.color.colorGrey3;

            default:
                return R.color.colorSleepPrimary;
        }
    }

    @Override
    public int getMinimum() {

        // For variant 0 this returns colorGreyWarm, where LightThemeColors returns colorWhite.
        switch (variant) {

            case 0:
                return R.color.colorGreyWarm;

            default:
                return R.color.colorGrey9;
        }
    }

    @Override
    public int getMaximum() {

        switch (variant) {

            case 0:
                return R.color.colorGrey4;

            default:
                return R.color.colorSleepSecondary;
        }
    }

    @Override
    public int getStep() {
        switch (variant) {

            case 0:
                return R.color.colorBrandBlue;

            default:
                return R.color.colorWhite;
        }
    }

    @Override
    public int getOffset() {

        switch (variant) {

            case 0:
                return R.color.colorGrey9;

            default:
                return R.color.colorWhite;
        }
    }
}
