package app.model;

import java.util.List;

public final class ItemPayload {

    public final List items;

    public final Object payload;

    /**
     * Argument order is payload, then items, and the bitmask constructor relies on it.
     */
    public ItemPayload(Object payload, List items) {
        this.items = items;
        this.payload = payload;
    }

    // Bit 1 of defaults leaves items null, bit 2 leaves data null.
    public ItemPayload(List items, Object data, int defaults) {
        this((defaults & 2) != 0 ? null : data, (defaults & 1) != 0 ? null : items);
    }

}
