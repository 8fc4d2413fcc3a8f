/*
 * Holds one immutable variant int as a Tappable, with no behaviour.
 */
package app.theme3;

import app.contract.Tappable;

public final class ColorOutlineHolder implements Tappable {

    public final int variant;

    public ColorOutlineHolder(int variant) {
        this.variant = variant;
    }
}
