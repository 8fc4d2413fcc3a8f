package app.theme3;

import androidx.core.content.ContextCompat;

import com.daltetia.android.R;

import app.contract.Nameable;
import app.wrap.ContextHolder;

/**
 * The Nameable view theme; the only one built with the colour resources, which it keeps for
 * resolving its colours against the context.
 */
public final class ColorTheme implements Nameable {

    public final ContextHolder colorResources;

    public final int variant;

    public ColorTheme(ContextHolder colorResources, int variant) {
        this.colorResources = colorResources;
        this.variant = variant;
    }

    /** The colour int of colour resource {@code light} for variant 0, else of {@code dark}. */
    private int resolve(int light, int dark) {
        return ContextCompat.getColor(colorResources.getContext(), variant == 0 ? light : dark);
    }

    /** Highlighted text (the month, a selected day): brand blue, or the brand accent. */
    public int getAccentColor() {
        return resolve(R.color.colorBrandBlue, R.color.colorBrandAccent);
    }

    /** Body text: grey 9, or white. */
    public int getTextColor() {
        return resolve(R.color.colorGrey9, R.color.colorWhite);
    }

    /** Secondary text, such as a day's label: grey 7, or sleep 2. */
    public int getTitleColor() {
        return resolve(R.color.colorGrey7, R.color.colorSleep2);
    }

    /** Divider lines: grey 3, or the sleep primary colour. */
    public int getDividerColor() {
        return resolve(R.color.colorGrey3, R.color.colorSleepPrimary);
    }

    /** Card backgrounds: white, or the sleep primary colour. */
    public int getCardBackground() {
        return resolve(R.color.colorWhite, R.color.colorSleepPrimary);
    }

    /** The background of a calendar drawn on a card: the card background. */
    public int getBackgroundColor() {
        return getCardBackground();
    }
}
