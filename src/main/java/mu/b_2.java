package mu;

/**
 * Fills the injected fields of one object (dagger.android's AndroidInjector).
 */
public interface b_2 extends dagger.android.AndroidInjector<Object> {

    /** Writes the injected fields of {@code instance}. */
    void a(Object instance);

    @Override
    default void inject(Object instance) {
        a(instance);
    }
}
