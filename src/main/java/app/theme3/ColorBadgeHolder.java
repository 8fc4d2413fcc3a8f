/*
 * Holds one immutable variant int as a Draggable, with no behaviour.
 */
package app.theme3;

import app.contract.Draggable;

public final class ColorBadgeHolder implements Draggable {

    public final int variant;

    public ColorBadgeHolder(int variant) {
        this.variant = variant;
    }
}
