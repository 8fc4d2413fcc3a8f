package app.viewtheme;

import app.contract.Metered;

/**
 * The Metered view theme: 1 for the light theme, 0 for the dark one, stored as given. Built by ViewThemeFactory.getViewTheme.
 */
public final class MeteredTheme implements Metered {

    public final int variant;

    public MeteredTheme(int variant) {
        this.variant = variant;
    }

    /**
     * A theme holder carries no count: nothing reads one from it, and which colours a metered
     * view takes per variant is not known, so asking fails loudly instead of inventing a value.
     */
    @Override
    public int getCount() {
        throw new UnsupportedOperationException("MeteredTheme has no count; variant " + variant);
    }

    /** See {@link #getCount()}. */
    @Override
    public int getLimit() {
        throw new UnsupportedOperationException("MeteredTheme has no limit; variant " + variant);
    }
}
