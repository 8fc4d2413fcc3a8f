package mu;

import dagger.android.AndroidInjector;
import java.util.Map;
import javax.inject.Provider;

/**
 * Injects an object through the factory its class is mapped to (dagger.android's
 * DispatchingAndroidInjector). The map holds one factory provider per activity, fragment,
 * service or widget class the application component can inject.
 */
public class c_2 implements b_2 {

    private final Map<Class<?>, ? extends Provider<? extends AndroidInjector.Factory<?>>> injectorFactories;

    public c_2(Map<Class<?>, ? extends Provider<? extends AndroidInjector.Factory<?>>> injectorFactories) {
        this.injectorFactories = injectorFactories;
    }

    /**
     * Injects {@code instance} with the factory mapped to its class.
     *
     * @throws IllegalArgumentException when no factory is mapped to the class
     */
    @Override
    @SuppressWarnings("unchecked")
    public void a(Object instance) {
        Provider<? extends AndroidInjector.Factory<?>> factoryProvider = injectorFactories.get(instance.getClass());
        if (factoryProvider == null) {
            throw new IllegalArgumentException(
                    "No injector factory bound for " + instance.getClass().getCanonicalName());
        }
        ((AndroidInjector.Factory<Object>) factoryProvider.get()).create(instance).inject(instance);
    }
}
