/*
 * Calls a Callable once for each subscriber, on the subscribing thread, and reports the outcome as
 * a single success or error. The observer first receives a cancellable built from the default
 * scheduler, and every later step checks it, so disposal at any point stops delivery.
 */
package app.rx;

import app.dispatch3.Scheduler;

import app.interop.FontProviderFactory;

import app.contract.Cancellable;
import disposables.DeepLinkType;

import errors.Exceptions;

import hooks.ChapterPositions;

import java.util.concurrent.Callable;

import reactive.ViewTheme;

import screens.ProfileFragment;

import video.RxDefaults;

public final class CallableSingle extends FontProviderFactory {
    public final Callable callable;

    public CallableSingle(ProfileFragment callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(ViewTheme observer) {
        Scheduler scheduler = RxDefaults.scheduler;
        // Handed downstream before the call, so the observer can cancel before the callable runs.
        DeepLinkType cancellable = new DeepLinkType(scheduler);
        observer.onSubscribe(cancellable);
        // If the observer disposed inside onSubscribe, the callable is never invoked.
        if (cancellable.isDisposed()) {
            return;
        }
        Object value;
        try {
            value = this.callable.call();
            // A null result is turned into a failure and takes the catch path below.
            RxDefaults.requireNonNull(value, "The callable returned a null value");
        } catch (Throwable th) {
            // throwIfFatal sees the throwable first; a non-fatal error goes to the observer, or to
            // reportUndeliverable once the observer has disposed.
            Exceptions.throwIfFatal(th);
            if (!cancellable.isDisposed()) {
                observer.onError(th);
                return;
            } else {
                ChapterPositions.reportUndeliverable(th);
                return;
            }
        }
        // A result that arrives after disposal is dropped silently.
        if (!cancellable.isDisposed()) {
            observer.onSuccess(value);
        }
    }
}
