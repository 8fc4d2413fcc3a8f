/*
 * Picks a pair of color resource ids from one int. Value 0 selects the grey text and grey
 * background; any other value, negative ones included, selects the alternate text color and white.
 */
package app.ui.color;

import com.daltetia.android.R;

import app.contract.Throttled;

public final class ColorResolverImpl implements
    Throttled
{
    public final int value;

    public ColorResolverImpl(int value) {
        this.value = value;
    }

    /**
     * Returns an R.color resource id, not a packed ARGB color, so it has to be resolved before
     * use.
     */
    public final int getTextColor() {
        switch (value) {
            case (0):
                return R.color.colorGrey7;
            default:
                return R.color.colorSleep2;
        }
    }

    public final int getBackgroundColor() {
        switch (value) {
            case (0):
                return R.color.colorGrey9;
            default:
                return R.color.colorWhite;
        }
    }
}
