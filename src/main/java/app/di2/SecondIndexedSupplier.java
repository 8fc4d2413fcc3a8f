/*
 * Works like IndexedSupplier but with its own table. An index fixed at construction selects, on
 * each get() call, a new KindedProcessor, ComponentFactory or InjectorFactory, built on the
 * component's self field with a kind that depends on the index. Indices 0 to 12 each have a
 * branch. Any other value, including negatives, builds an InjectorFactory with kind 3.
 */
package app.di2;

import app.di.Factory;
import dagger.android.AndroidInjector;

public final class SecondIndexedSupplier implements Factory<AndroidInjector.Factory<?>> {
    public final int index;
    public final ApplicationComponent context;

    /**
     * Neither argument is checked. A null context fails only later, when get() reads its self
     * field.
     */
    public SecondIndexedSupplier(ApplicationComponent context, int i) {
        this.index = i;
        this.context = context;
    }

    // Creates the factory bound to this index.
    @Override
    public final AndroidInjector.Factory<?> get() {
        int i = this.index;
        ApplicationComponent context = this.context;
        switch (i) {
            case 0:
                // Index 0 gives kind 6, which makes KindedProcessor.create() require a
                // PersonalInfoParentFragment.
                return new KindedProcessor(context.self, 6, 0);
            case 1:
                return new KindedProcessor(context.self, 26, 0);
            case 2:
                return new KindedProcessor(context.self, 3, 0);
            case 3:
                return new ComponentFactory(context.self, 20, 0);
            case 4:
                return new ComponentFactory(context.self, 27, 0);
            case 5:
                return new KindedProcessor(context.self, 20, 0);
            case 6:
                return new ComponentFactory(context.self, 29, 0);
            case 7:
                return new ComponentFactory(context.self, 0, 0);
            case 8:
                return new ComponentFactory(context.self, 26, 0);
            case 9:
                return new ComponentFactory(context.self, 12, 0);
            case 10:
                return new ComponentFactory(context.self, 13, 0);
            case 11:
                return new InjectorFactory(context.self, 5, 0);
            case 12:
                return new InjectorFactory(context.self, 11, 0);
            default:
                return new InjectorFactory(context.self, 3, 0);
        }
    }
}
