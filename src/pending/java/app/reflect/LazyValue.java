/*
 * Base for lazily cached values; subclasses store NULL_VALUE to mark a cached null result.
 */
package app.reflect;

import zalbenix.EventHelpers;

public abstract class LazyValue {
  public static final EventHelpers NULL_VALUE = new EventHelpers(19);

  public abstract String getName();
}
