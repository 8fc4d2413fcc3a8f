/*
 * Computes a value through initializer on first use and keeps it behind a SoftReference. If the
 * garbage collector clears the reference, the next invoke computes the value again.
 */
package app.reflect;

import java.lang.ref.SoftReference;

import kotlin.jvm.functions.Function0;

public final class SoftLazyValue extends LazyValue implements Function0 {
  public volatile SoftReference cached = null;
  public final Function0 initializer;

  /**
   * A null initializer is rejected at once with IllegalArgumentException.
   */
  public SoftLazyValue(Object initialValue, Function0 initializer) {
    if (initializer == null) {
      String format =
          String.format(
              "Argument for @NotNull parameter '%s' of %s.%s must not be null",
              "initializer", "kotlin/reflect/jvm/internal/ReflectProperties$LazySoftVal", "<init>");
      throw new IllegalArgumentException(format);
    }
    this.initializer = initializer;
    // A null initialValue leaves cached empty, so the first invoke runs initializer.
    if (initialValue != null) {
      cached = new SoftReference<Object>(initialValue);
    }
  }

  @Override
  public final Object invoke() {
    SoftReference softReference = this.cached;
    Object nullValue = LazyValue.NULL_VALUE;
    // A missing or cleared reference gives a null referent. That falls through to recomputation,
    // whereas NULL_VALUE means a null result is already cached.
    Object referent = softReference != null ? softReference.get() : null;
    if (referent != null) {
      return referent == nullValue ? null : referent;
    }
    Object result = initializer.invoke();
    // A null result is stored as NULL_VALUE, so it is not recomputed until the reference is
    // cleared.
    this.cached = new SoftReference<Object>(result != null ? result : nullValue);
    return result;
  }

  @Override
  public final String getName() {
    // Unsupported here; every call throws AbstractMethodError.
    throw new AbstractMethodError();
  }
}
