/*
 * Holds one immutable variant int as a Renderable, with no behaviour.
 */
package app.theme3;

import app.contract.Renderable;

public final class ColorSelectionHolder implements Renderable {

    public final int variant;

    public ColorSelectionHolder(int variant) {
        this.variant = variant;
    }
}
