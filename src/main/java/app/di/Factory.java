package app.di;

import javax.inject.Provider;

/**
 * Adds no members; implementers supply everything required through Provider.
 */
public interface Factory<T> extends Provider<T> {
}
