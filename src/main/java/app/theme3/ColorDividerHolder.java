/*
 * Holds one immutable variant int as an Expandable, with no behaviour.
 */
package app.theme3;

import app.contract.Expandable;

public final class ColorDividerHolder implements Expandable {

    public final int variant;

    public ColorDividerHolder(int variant) {
        this.variant = variant;
    }
}
