/*
 * Provider that returns Boolean.FALSE while type is 0 and otherwise returns value cast to a Map.
 */
package providers;

import app.graphql.Companion;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SwitchableProvider implements app.di.Provider {
    public int type = 0;

    public final Object value;

    /**
     * Leaves type at 0, so get answers Boolean.FALSE for this provider.
     */
    public SwitchableProvider(Companion value) {
        this.value = value;
    }

    @Override // ou.b_2
    public final Object get() {
        int i = this.type;
        Object obj = this.value;
        switch (i) {
            case 0:
                ((Companion) obj).getClass();
                return Boolean.FALSE;
            default:
                return (Map) obj;
        }
    }

    public SwitchableProvider(LinkedHashMap linkedHashMap) {
        this(linkedHashMap, 0);
        this.type = 1;
    }

    public SwitchableProvider(LinkedHashMap linkedHashMap, int i) {
        this.type = 1;
        // Stores an unmodifiable view. Callers of get cannot change the map, but later changes to
        // linkedHashMap itself still show through.
        this.value = Collections.unmodifiableMap(linkedHashMap);
    }
}
