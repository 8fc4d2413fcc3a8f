package schema.type;

/**
 * Marker interface.
 */
public interface Marker {

}
