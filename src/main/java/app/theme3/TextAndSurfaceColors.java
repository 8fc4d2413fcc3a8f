/*
 * Supplies two color resource ids from a variant: variant 0 gives a grey9 surface with grey7
 * icons, and any other gives a white surface with colorSleep2 icons.
 */
package app.theme3;

import com.daltetia.android.R;

import app.contract.Shareable;

public final class TextAndSurfaceColors implements Shareable {

    public final int variant;

    public TextAndSurfaceColors(int variant) {
        this.variant = variant;
    }

    public int surfaceColor() {

        switch (variant) {

            case 0:
                return R.color.colorGrey9;

            default:
                return R.color.colorWhite;
        }
    }

    /**
     * Returns the same id as ThemeColors.iconColor for each variant.
     */
    public int iconColor() {

        switch (variant) {

            case 0:
                return R.color.colorGrey7;

            default:
                return R.color.colorSleep2;
        }
    }
}
