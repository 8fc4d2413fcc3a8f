package app.deeplink;

/**
 * Empty base; each subclass decides whether it compares by value.
 */
public abstract class Destination {
    /** The arguments the destination's screen reads by key; none unless a subclass has them. */
    public java.util.Map<String, Object> getArguments() { return null; }

    /** How the destination plays in the player; null for a destination that is no player. */
    public home.DestinationType getMediaPlayerPlayback() { return null; }
}
