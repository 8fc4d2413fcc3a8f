/*
 * Provider that returns the same object, given at construction, on every call.
 */
package app.di;

public final class InstanceProvider implements Provider {
  public final Object instance;

  public InstanceProvider(Object instability) {
    this.instance = instability;
  }

  @Override
  public Object get() {
    return instance;
  }
}
