/*
 * Holds one immutable variant int as a Syncable, with no behaviour.
 */
package app.theme3;

import app.contract.Syncable;

public final class ColorStateHolder implements Syncable {

    public final int variant;

    public ColorStateHolder(int variant) {
        this.variant = variant;
    }
}
