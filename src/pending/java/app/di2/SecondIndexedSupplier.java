package app.di2;

import app.di.Factory;

/**
 * Same scheme as IndexedSupplier with its own table. Indices 0..12 are explicit, and any other
 * value gets the kind-3 provider.
 */
public final class SecondIndexedSupplier implements Factory {
    public final int index;
    public final ApplicationComponent context;

    public SecondIndexedSupplier(ApplicationComponent context, int i) {
        this.index = i;
        this.context = context;
    }

    // Creates the factory bound to this index.
    @Override
    public final Object get() {
        // A new object is built on every call.
        int i = this.index;
        ApplicationComponent context = this.context;
        switch (i) {
            case 0:
                return new KindedProcessor(context.applicationComponent, 6, 0);
            case 1:
                // Index 1 gives processor kind 26, so the node's apply requires a
                // SelectReferrerFragment.
                return new KindedProcessor(context.applicationComponent, 26, 0);
            case 2:
                return new KindedProcessor(context.applicationComponent, 3, 0);
            case 3:
                return new KindedFactory(context.applicationComponent, 20, 0);
            case 4:
                return new KindedFactory(context.applicationComponent, 27, 0);
            case 5:
                return new KindedProcessor(context.applicationComponent, 20, 0);
            case 6:
                return new KindedFactory(context.applicationComponent, 29, 0);
            case 7:
                return new KindedFactory(context.applicationComponent, 0, 0);
            case 8:
                return new KindedFactory(context.applicationComponent, 26, 0);
            case 9:
                return new KindedFactory(context.applicationComponent, 12, 0);
            case 10:
                return new KindedFactory(context.applicationComponent, 13, 0);
            case 11:
                return new KindedProvider(context.applicationComponent, 5, 0);
            case 12:
                return new KindedProvider(context.applicationComponent, 11, 0);
            default:
                return new KindedProvider(context.applicationComponent, 3, 0);
        }
    }
}
