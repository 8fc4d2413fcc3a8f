package mu;

/**
 * Creates the members injector for one instance: the factory an injector map holds for each
 * activity, fragment, service or widget class (dagger.android's AndroidInjector.Factory).
 */
public interface a_2 extends dagger.android.AndroidInjector.Factory<Object> {

    /** Builds the injector that fills the fields of {@code instance}. */
    b_2 a(Object instance);

    @Override
    default dagger.android.AndroidInjector<Object> create(Object instance) {
        return a(instance);
    }
}
