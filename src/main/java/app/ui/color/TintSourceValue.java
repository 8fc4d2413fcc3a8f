/*
 * Wraps one final int so it can be passed where a Cacheable is expected.
 */
package app.ui.color;

import app.contract.Cacheable;

public final class TintSourceValue implements
    Cacheable
{
    public final int value;
    public TintSourceValue(int value) {
        this.value = value;
    }
}
