package androidx.lifecycle;

/**
 * {@link Observer} under the short name R8 gave it; {@link #b} is {@code onChanged}.
 */
public interface p0<T> extends Observer<T> {

    void b(T value);

    @Override
    default void onChanged(T value) {
        b(value);
    }
}
