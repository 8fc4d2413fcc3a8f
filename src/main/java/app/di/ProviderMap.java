/*
 * Builder that maps classes to factories. registerProvider rejects a null factory and stores the
 * factory under its class in the inherited map, replacing any earlier entry for that class.
 */
package app.di;

import app.builders.BaseBuilder;
import app.data2.CompositeLoader;
import app.data2.DataAdapter;

import java.util.AbstractMap;
import java.util.LinkedHashMap;

public final class ProviderMap extends BaseBuilder {
  public ProviderMap(int i) {
    super(i != 1 ? new CompositeLoader(23) : new DataAdapter(24));
  }

  public void registerProvider(Class<?> cls, Factory provider) {
    // The inherited map must be a LinkedHashMap or this cast throws. Keys keep their first
    // insertion order.
    AbstractMap providers = (LinkedHashMap) this.map;
    if (provider == null) {
      throw new NullPointerException("provider");
    }
    providers.put(cls, provider);
  }

  public ProviderMap() {}
}
