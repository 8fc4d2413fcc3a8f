/*
 * Picks primary, secondary and accent color resource ids from a variant: 1 selects white with the
 * sleep accent, and every other value, including 0, gets the grey set.
 */
package app.theme3;

import com.daltetia.android.R;

import app.contract.Refreshable;

public final class ColorPalette implements Refreshable {

    public final int primary;
    public final int secondary;
    public final int accent;

    public ColorPalette(int variant) {

        switch (variant) {

            case 0:
                this.primary = R.color.colorGrey9;
                this.secondary = R.color.colorGrey7;
                this.accent = R.color.colorGrey3;
                break;

            case 1:
                this.primary = R.color.colorWhite;
                this.secondary = R.color.colorWhite;
                this.accent = R.color.colorSleepPrimary;
                break;

            // Same grey ids as case 0, so an unknown variant falls back to them instead of
            // failing.
            default:
                this.primary = R.color.colorGrey9;
                this.secondary = R.color.colorGrey7;
                this.accent = R.color.colorGrey3;
        }
    }
}
