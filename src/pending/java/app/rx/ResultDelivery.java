/*
 * Receives one result or error from a source, stores it, then passes itself to a Mapper as a
 * Runnable. When run, it forwards the stored outcome downstream. The disposable the Mapper returns
 * replaces the upstream in this reference, so dispose cancels whichever stage is current.
 */
package app.rx;

import disposables.Navigator;

import disposal.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import reactive.Mapper;
import reactive.ViewTheme;

public final class ResultDelivery extends AtomicReference implements ViewTheme, Navigator, Runnable {
    private static final long serialVersionUID = 3528003840217436037L;
    public Throwable error;
    public final ViewTheme downstream;
    public Object result;
    public final Mapper source;

    public ResultDelivery(ViewTheme observer, Mapper observer2) {
        this.downstream = observer;
        this.source = observer2;
    }

    @Override
    public final void onSubscribe(Navigator disposable) {
        // Only the first disposable is accepted; downstream then sees this object.
        if (DisposableHelper.setOnce(this, disposable)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final void onError(Throwable throwable) {
        this.error = throwable;
        // The error is stored before the mapper gets this object, so run can read it.
        DisposableHelper.replace(this, this.source.apply(this));
    }

    @Override
    public final void onSuccess(Object item) {
        this.result = item;
        // The result is stored first for the same reason; the mapper's disposable then replaces
        // the finished upstream.
        DisposableHelper.replace(this, this.source.apply(this));
    }

    @Override
    public final void run() {
        Throwable throwable = this.error;
        // A non-null error wins; otherwise result, which may be null, is delivered.
        if (throwable != null) {
            this.downstream.onError(throwable);
        } else {
            this.downstream.onSuccess(this.result);
        }
    }
}
