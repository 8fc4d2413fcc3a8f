/*
 * Maps a variant to five color resource ids through the Dimensioned getters; each returns an
 * R.color id, not a dimension. For every getter and variant the ids match DarkThemeColors, except
 * that getMinimum for variant 0 is white.
 */
package app.theme3;

import com.daltetia.android.R;

import app.contract.Dimensioned;

public final class LightThemeColors implements Dimensioned {

    public final int variant;

    public LightThemeColors(int variant) {
        this.variant = variant;
    }

    @Override
    public int getLength() {
        // Only 0 has its own case; every other variant shares the default branch.
        switch (variant) {

            case 0:
                return R.color.colorGrey3;

            default:
                return R.color.colorSleepPrimary;
        }
    }

    @Override
    public int getMinimum() {

        switch (variant) {

            case 0:
                // Dark, Inverse and ThemeColors return colorGreyWarm at this point, so changing
                // this one id changes the only difference between them and this class.
                return R.color.colorWhite;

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
