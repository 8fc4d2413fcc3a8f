/*
 * Holds one immutable variant int as a Selectable, with no behaviour.
 */
package app.theme3;

import app.contract.Selectable;

public final class ColorTintHolder implements Selectable {

    public final int variant;

    public ColorTintHolder(int variant) {
        this.variant = variant;
    }
}
