/*
 * Maps a variant to five color resource ids through the Sizeable getters, returning exactly the
 * ids DarkThemeColors returns for each getter and variant. Each getter returns an R.color id, not
 * a size, and the result depends on the variant alone.
 */
package app.theme3;

import com.daltetia.android.R;

import app.contract.Sizeable;

public final class InverseThemeColors implements Sizeable {

    public final int variant;

    public InverseThemeColors(int variant) {
        this.variant = variant;
    }

    @Override
    public int getLength() {
        // Only 0 has its own case; any other int, negative ones included, gets the default ids in
        // every getter of this class.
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
