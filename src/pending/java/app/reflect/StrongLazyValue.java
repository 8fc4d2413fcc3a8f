/*
 * Computes a value through initializer on first use and holds it strongly, never recomputing it. A
 * null result is stored as NULL_VALUE.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public final class StrongLazyValue extends LazyValue {
  public volatile Object cached = null;
  public final Function0 initializer;

  public StrongLazyValue(Function0 initializer) {
    // Unlike SoftLazyValue, a null initializer is accepted here and only fails with
    // NullPointerException on the first invoke.
    this.initializer = initializer;
  }

  public final Object invoke() {
    Object referent = cached;
    Object nullValue = LazyValue.NULL_VALUE;
    if (referent != null) {
      return referent == nullValue ? null : referent;
    }
    Object result = initializer.invoke();
    cached = result != null ? result : nullValue;
    return result;
  }

  @Override
  public final String getName() {
    throw new AbstractMethodError();
  }
}
