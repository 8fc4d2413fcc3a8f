/*
 * Declares an empty abstract type, used in ComponentFactory only as a typed null argument.
 */
package app.di2;

public abstract class FeedArgs {}
