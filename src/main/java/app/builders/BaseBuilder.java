package app.builders;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The base of a map built entry by entry: subclasses put their entries into {@link #map}, which
 * keeps them in the order they were put (the component hands the finished map on as a
 * LinkedHashMap).
 */
public abstract class BaseBuilder {

    /** The entries put so far. */
    public final Map<Object, Object> map = new LinkedHashMap<>();

    /** The object the map is built for, as the subclass passes it; null for a plain map. */
    protected final Object owner;

    protected BaseBuilder() {
        this(null);
    }

    protected BaseBuilder(Object owner) {
        this.owner = owner;
    }
}
