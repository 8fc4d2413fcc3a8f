/*
 * An abstract type with no members, usable only through subclasses.
 */
package app.deeplink;

public abstract class NavNode {}
