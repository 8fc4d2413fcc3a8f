/*
 * Insertion-ordered header map. The second constructor fills it from MapUtils.copyOf of a
 * StateObserverAction's values, and ImageRequestBuilder.build turns it back into one.
 */
package app.request2;

import java.util.LinkedHashMap;

import app.collections.MapUtils;

public final class Headers {
    public final LinkedHashMap values;

    public Headers() {
        this.values = new LinkedHashMap();
    }

    public Headers(StateObserverAction headers) {
        this.values = MapUtils.copyOf(headers.values);
    }
}
