/*
 * A destination that adds nothing: no arguments, no playback, identity equality.
 */
package app.deeplink;

public final class Blank extends Destination {}
