/*
 * Wraps one int, fixed at construction, so it can be passed as an Encodable.
 */
package app.keys;

import app.contract.Encodable;

public final class IntKey implements Encodable {
    public final int value;

    public IntKey(int value) {
        this.value = value;
    }
}
