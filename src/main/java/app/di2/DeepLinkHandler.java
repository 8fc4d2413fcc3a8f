/*
 * Declares an empty abstract type with no members, usable only through subclasses.
 */
package app.di2;

public abstract class DeepLinkHandler {}
