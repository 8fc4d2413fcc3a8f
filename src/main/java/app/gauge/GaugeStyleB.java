package app.gauge;

import app.contract.Gauge;

/**
 * The gauge look of the dark theme (variant 0). Built by ViewThemeFactory.getViewTheme.
 */
public final class GaugeStyleB implements Gauge {

    public final int variant;

    public GaugeStyleB(int variant) {
        this.variant = variant;
    }

    /**
     * A theme holder carries no count: nothing reads one from it, and which colours a metered
     * view takes per variant is not known, so asking fails loudly instead of inventing a value.
     */
    @Override
    public int getCount() {
        throw new UnsupportedOperationException("GaugeStyleB has no count; variant " + variant);
    }

    /** See {@link #getCount()}. */
    @Override
    public int getLimit() {
        throw new UnsupportedOperationException("GaugeStyleB has no limit; variant " + variant);
    }
}
