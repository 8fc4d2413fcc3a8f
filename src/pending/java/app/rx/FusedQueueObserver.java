/*
 * Adapts a single-result source to a Subscriber-style downstream, tracking its state as the int
 * held by the base class. In the state-8 path an item is stored in value and announced with
 * onNext(null); otherwise it is passed to onNext directly. Disposal writes state 4, which the
 * later checks read.
 */
package app.rx;

import disposables.Navigator;

import disposal.DisposableHelper;

import hooks.ChapterPositions;

import observers.BasicFuseableObserver;

import reactive.Subscriber;
import reactive.ViewTheme;

public final class FusedQueueObserver extends BasicFuseableObserver implements ViewTheme {
    private static final long serialVersionUID = 3786543492451018833L;
    public Navigator upstream;

    public FusedQueueObserver(Subscriber observer) {
        super(observer);
    }

    @Override
    public final void onSubscribe(Navigator disposable) {
        // validate accepts the disposable only if upstream is still unset; downstream then
        // receives this observer, not the upstream.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        // State 4 marks disposal; clearing value drops any stored item before upstream is
        // cancelled.
        this.set(4);
        this.value = null;
        this.upstream.dispose();
    }

    @Override
    public final void onError(Throwable throwable) {
        // 54 covers bits 2, 4, 16 and 32; if any is set the error is not forwarded but goes to
        // reportUndeliverable.
        if ((this.get() & 54) != 0) {
            ChapterPositions.reportUndeliverable(throwable);
        } else {
            // State 2 is stored before downstream is signalled.
            this.lazySet(2);
            this.downstream.onError(throwable);
        }
    }

    @Override
    public final void onSuccess(Object item) {
        int state = this.get();
        if ((state & 54) != 0) {
            return;
        }
        Subscriber downstream = this.downstream;
        // Example: in state 8 the item goes into value, the state becomes 16, and onNext carries
        // null rather than the item.
        if (state == 8) {
            this.value = item;
            this.lazySet(16);
            downstream.onNext(null);
        } else {
            // Otherwise state 2 is stored and the item is passed to onNext directly.
            this.lazySet(2);
            downstream.onNext(item);
        }
        // If downstream disposed during onNext, setting state 4, onComplete is skipped.
        if (this.get() != 4) {
            downstream.onComplete();
        }
    }
}
