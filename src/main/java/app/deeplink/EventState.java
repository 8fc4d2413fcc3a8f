package app.deeplink;

/**
 * The step that opens today's daily on the For you tab. Holds no state and keeps identity
 * equality.
 */
public final class EventState extends Destination {}
