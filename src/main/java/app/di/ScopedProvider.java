/*
 * Wraps a provider so its delegate's first successful result is cached and returned from then on.
 * It uses double-checked locking on volatile fields. If the delegate throws, instance stays
 * UNINITIALIZED and the next call tries again.
 */
package app.di;

public final class ScopedProvider implements Provider {
  public static final Object UNINITIALIZED = new Object();

  public volatile Factory factory;
  public volatile Object instance;

  public static Provider of(Provider delegate) {
    if (delegate == null) {
      throw new NullPointerException("delegate");
    }

    // Scoped providers are returned unchanged, so wrapping twice never nests two caches.
    if (delegate instanceof ScopedProvider) {
      return delegate;
    }

    ScopedProvider singleton = new ScopedProvider();
    singleton.instance = UNINITIALIZED;
    singleton.factory = delegate;
    return singleton;
  }

  @Override
  public Object get() {
    Object localInstance = instance;
    // The empty state is marked by the UNINITIALIZED sentinel, not null, so a null result is
    // cached like any other value.
    if (localInstance == UNINITIALIZED) {
      synchronized (this) {
        localInstance = instance;
        if (localInstance == UNINITIALIZED) {
          localInstance = factory.get();
          final Object curInstance = instance;
          // The lock is reentrant, so a delegate that calls this get() on the same thread may
          // already have set instance. A differing result from that inner call is reported as a
          // circular dependency.
          if (curInstance != UNINITIALIZED && curInstance != localInstance) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + curInstance
                    + " & "
                    + localInstance
                    + ". This is likely due to a "
                    + "circular dependency.");
          }
          instance = localInstance;
          // After this, instance is no longer UNINITIALIZED and factory is never read again, so
          // the reference is dropped.
          factory = null;
        }
      }
    }
    return localInstance;
  }
}
