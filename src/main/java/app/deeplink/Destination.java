package app.deeplink;

/**
 * Empty base; each subclass decides whether it compares by value.
 */
public abstract class Destination {}
