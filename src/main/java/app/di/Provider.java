/*
 * Subtype of Factory that adds no members, so any Provider is also a Factory.
 */
package app.di;

public interface Provider<T> extends Factory<T> {
}
