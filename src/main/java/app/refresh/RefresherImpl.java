package app.refresh;

import app.contract.Labelled;

/**
 * The Labelled view theme: 1 for the light theme, 0 for the dark one, stored as given. Built by ViewThemeFactory.getViewTheme.
 */
public final class RefresherImpl implements Labelled {

    public final int variant;

    public RefresherImpl(int variant) {
        this.variant = variant;
    }
}
