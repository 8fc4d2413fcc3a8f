/*
 * Holds one immutable variant int as a Pageable, with no behaviour.
 */
package app.theme3;

import app.contract.Pageable;

public final class ColorRippleHolder implements Pageable {

    public final int variant;

    public ColorRippleHolder(int variant) {
        this.variant = variant;
    }
}
