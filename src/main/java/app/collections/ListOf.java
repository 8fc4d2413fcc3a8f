package app.collections;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Fixed lists built from their elements, as {@code listOf} does. */
public final class ListOf {

    private ListOf() {
    }

    /** Posts a list event on the app-wide event bus. */
    public static void post(Object event) {
        app.bus.EventBus.INSTANCE.post(event);
    }

    /** An unmodifiable list of {@code items} in order. */
    @SafeVarargs
    public static <T> List<T> of(T... items) {
        return items.length == 1 ? Collections.singletonList(items[0]) : Collections.unmodifiableList(Arrays.asList(items));
    }
}
