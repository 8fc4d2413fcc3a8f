/*
 * Wraps one final int so it can be passed where a Zoomable is expected.
 */
package app.ui.color;

import app.contract.Zoomable;

public final class TintTargetValue implements
    Zoomable
{
    public final int value;
    public TintTargetValue(int value) {
        this.value = value;
    }
}
