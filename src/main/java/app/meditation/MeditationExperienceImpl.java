package app.meditation;

import app.contract.Sortable;

/**
 * The Sortable view theme: 1 for the light theme, 0 for the dark one, stored as given. Built by ViewThemeFactory.getViewTheme.
 */
public final class MeditationExperienceImpl implements Sortable {

    public final int variant;

    public MeditationExperienceImpl(int variant) {
        this.variant = variant;
    }
}
