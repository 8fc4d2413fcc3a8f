package app.gauge;

import app.contract.Pinnable;

/**
 * The Pinnable view theme: 1 for the light theme, 0 for the dark one, stored as given. Built by ViewThemeFactory.getViewTheme.
 */
public final class EventStateTheme implements Pinnable {

    public final int variant;

    public EventStateTheme(int variant) {
        this.variant = variant;
    }
}
