/*
 * Holds one immutable variant int as a Storable, with no behaviour.
 */
package app.theme3;

import app.contract.Storable;

public final class ColorSwatchSingle implements Storable {

    public final int variant;

    public ColorSwatchSingle(int variant) {
        this.variant = variant;
    }
}
