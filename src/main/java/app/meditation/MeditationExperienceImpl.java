package app.meditation;

import app.themes.SortableColors;
import com.daltetia.android.R;

/**
 * The Sortable view theme: 1 for the light theme, 0 for the dark one, stored as given. Built by ViewThemeFactory.getViewTheme.
 */
public final class MeditationExperienceImpl implements SortableColors {

    public final int variant;

    public MeditationExperienceImpl(int variant) {
        this.variant = variant;
    }

    /** Variant 0 draws dividers grey, any other the sleep primary colour (as ColorTheme's dividers). */
    @Override
    public int getBackgroundRes() {
        return variant == 0 ? R.color.colorGrey3 : R.color.colorSleepPrimary;
    }
}
