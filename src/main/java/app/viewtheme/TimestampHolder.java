package app.viewtheme;

import app.contract.Timestamped;

/**
 * The Timestamped view theme: 1 for the light theme, 0 for the dark one, stored as given. Built by ViewThemeFactory.getViewTheme.
 */
public final class TimestampHolder implements Timestamped {

    public final int variant;

    public TimestampHolder(int variant) {
        this.variant = variant;
    }
}
