/*
 * Subscribes an observer to a source in one of two ways chosen by mode. Mode 0 subscribes at once
 * through ResultDelivery, which hands itself to the mapper once the source finishes. Any other
 * mode gives a CancellableObserver to the mapper, whose run later subscribes the source.
 */
package app.rx;

import app.interop.FontProviderFactory;

import disposables.Navigator;

import disposal.DisposableHelper;
import disposal.SequentialDisposable;

import reactive.Mapper;
import reactive.ViewTheme;

public final class ModeSwitchSingle extends FontProviderFactory {
    public final int mode;
    public final Mapper mapper;
    public final FontProviderFactory source;

    public ModeSwitchSingle(FontProviderFactory source, Mapper mapper, int mode) {
        this.mode = mode;
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(ViewTheme observer) {
        int mode = this.mode;
        Mapper mapper = this.mapper;
        FontProviderFactory source = this.source;
        // Only 0 takes the first path; every other value, negatives included, takes the default.
        switch (mode) {
            case 0: {
                source.subscribe(new ResultDelivery(observer, mapper));
                return;
            }
            default: {
                CancellableObserver cancellableObserver = new CancellableObserver(source, observer);
                // Downstream holds the CancellableObserver before the mapper runs, so a dispose
                // call also reaches the mapper's disposable once it is stored.
                observer.onSubscribe(cancellableObserver);
                Navigator disposable = mapper.apply(cancellableObserver);
                SequentialDisposable resource = cancellableObserver.resource;
                // Stores the mapper's disposable in resource, which CancellableObserver.dispose
                // also disposes.
                DisposableHelper.replace(resource, disposable);
                return;
            }
        }
    }
}
