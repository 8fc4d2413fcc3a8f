/*
 * Chooses, by an integer fixed at construction, which injector factory get() builds. Each call
 * returns a new ComponentFactory, InjectorFactory or KindedProcessor, built on the component's
 * self field with a kind number that depends on the index, so no factory object is shared between
 * calls. Every branch passes a trailing 0. For KindedProcessor, that third argument selects the
 * constructor that maps kinds outside 1..29 to 0.
 */
package app.di2;

import app.di.Factory;
import dagger.android.AndroidInjector;

/**
 * Maps a fixed index to a newly built kinded factory, provider or processor for the component's
 * self reference. The index is stored without a range check.
 */
public final class IndexedSupplier implements Factory<AndroidInjector.Factory<?>> {
    /**
     * Read on every get() call. A value outside 0..28, including a negative one, is not rejected
     * and goes to the default branch.
     */
    public final int index;
    /**
     * get() reads only this component's self field and passes it to whichever factory it builds.
     */
    public final ApplicationComponent context;

    public IndexedSupplier(ApplicationComponent context, int i) {
        this.index = i;
        this.context = context;
    }

    // Creates the factory bound to this index.
    @Override
    public final AndroidInjector.Factory<?> get() {
        int i = this.index;
        ApplicationComponent context = this.context;
        // The index and the kind it maps to are unrelated numbers. For example, index 3 builds an
        // InjectorFactory with kind 4, and index 5 builds a KindedProcessor with kind 0, whose
        // create() then expects a MediaPlayerFragment.
        switch (i) {
            case 0:
                return new ComponentFactory(context.self, 5, 0);
            case 1:
                return new ComponentFactory(context.self, 15, 0);
            case 2:
                return new ComponentFactory(context.self, 17, 0);
            case 3:
                return new InjectorFactory(context.self, 4, 0);
            case 4:
                return new ComponentFactory(context.self, 11, 0);
            case 5:
                return new KindedProcessor(context.self, 0, 0);
            case 6:
                return new KindedProcessor(context.self, 12, 0);
            case 7:
                return new KindedProcessor(context.self, 13, 0);
            case 8:
                return new KindedProcessor(context.self, 11, 0);
            case 9:
                return new KindedProcessor(context.self, 7, 0);
            case 10:
                return new KindedProcessor(context.self, 1, 0);
            case 11:
                return new KindedProcessor(context.self, 14, 0);
            case 12:
                return new KindedProcessor(context.self, 16, 0);
            case 13:
                return new ComponentFactory(context.self, 22, 0);
            case 14:
                return new KindedProcessor(context.self, 2, 0);
            case 15:
                return new KindedProcessor(context.self, 8, 0);
            case 16:
                return new InjectorFactory(context.self, 10, 0);
            case 17:
                return new KindedProcessor(context.self, 21, 0);
            case 18:
                return new KindedProcessor(context.self, 23, 0);
            case 19:
                return new KindedProcessor(context.self, 22, 0);
            case 20:
                return new KindedProcessor(context.self, 25, 0);
            case 21:
                return new KindedProcessor(context.self, 18, 0);
            case 22:
                return new KindedProcessor(context.self, 10, 0);
            case 23:
                return new InjectorFactory(context.self, 7, 0);
            case 24:
                return new KindedProcessor(context.self, 9, 0);
            case 25:
                return new ComponentFactory(context.self, 1, 0);
            case 26:
                return new KindedProcessor(context.self, 4, 0);
            case 27:
                return new ComponentFactory(context.self, 2, 0);
            case 28:
                // Kind 27 passes the 1..29 check in KindedProcessor unchanged, so create() expects
                // a SelectThemeFragment.
                return new KindedProcessor(context.self, 27, 0);
            default:
                // Reached for any index other than 0..28, so a bad index such as 29 or -1 yields a
                // kind-0 InjectorFactory instead of an exception.
                return new InjectorFactory(context.self, 0, 0);
        }
    }
}
