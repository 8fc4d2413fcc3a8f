package app.cancel;

import app.contract.Cancellable;

/**
 * The Cancellable view theme: 1 for the light theme, 0 for the dark one, stored as given. Built by ViewThemeFactory.getViewTheme.
 */
public final class CancelTheme implements Cancellable {

    public final int variant;

    public CancelTheme(int variant) {
        this.variant = variant;
    }
}
