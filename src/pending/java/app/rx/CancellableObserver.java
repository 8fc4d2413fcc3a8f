/*
 * Links a source to a downstream observer and holds two disposables: the upstream, kept in this
 * reference, and a separate resource slot. Calling run subscribes this object to the source, so
 * whoever runs it as a Runnable decides when the source starts. ModeSwitchSingle puts the mapper's
 * returned disposable into resource.
 */
package app.rx;

import app.interop.FontProviderFactory;

import disposables.Navigator;

import disposal.DisposableHelper;
import disposal.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

import reactive.ViewTheme;

public final class CancellableObserver extends AtomicReference implements ViewTheme, Navigator, Runnable {
    private static final long serialVersionUID = 7000911171163930287L;
    public final ViewTheme downstream;
    public final SequentialDisposable resource;
    public final FontProviderFactory source;

    public CancellableObserver(FontProviderFactory cancellable, ViewTheme observer) {
        this.downstream = observer;
        this.source = cancellable;
        this.resource = new SequentialDisposable();
    }

    @Override
    public final void onSubscribe(Navigator disposable) {
        // setOnce takes only the first upstream disposable into this reference.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void dispose() {
        // Disposes both the upstream in this reference and whatever resource holds, so cancelling
        // stops either stage.
        DisposableHelper.dispose(this);
        SequentialDisposable resource = this.resource;
        DisposableHelper.dispose(resource);
    }

    @Override
    public final void onError(Throwable throwable) {
        this.downstream.onError(throwable);
    }

    @Override
    public final void onSuccess(Object item) {
        this.downstream.onSuccess(item);
    }

    @Override
    public final void run() {
        // The source is subscribed only when run is called, not at construction.
        this.source.subscribe(this);
    }
}
