package app.base;

import androidx.lifecycle.p0;

/**
 * Wraps an observer so it only receives values that SingleLiveEvent marked as pending.
 */
public final class SingleEventObserver<T> implements p0 {
    public final SingleLiveEvent<T> liveEvent;
    public final p0 observer;

    public SingleEventObserver(SingleLiveEvent<T> liveEvent, p0 observer) {
        this.liveEvent = liveEvent;
        this.observer = observer;
    }

    // Forwards the value only while one is pending and clears the flag.
    @Override // androidx.lifecycle.p0
    public final void b(Object obj) {
        // compareAndSet lets only the first wrapper reached by a value forward it. Others skip it
        // until the next j call.
        if (this.liveEvent.pending.compareAndSet(true, false)) {
            this.observer.b((Object) obj);
        }
    }
}
