/*
 * Contract for producing a T through build, with an isReady check that callers can query first.
 */
package app.builder;

public interface Builder<T> {
    boolean isReady();

    T build();
}
