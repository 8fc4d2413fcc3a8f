package app.deeplink;

/**
 * Stateless, but no equals override, so separate instances are unequal.
 */
public final class Search extends Destination {}
