/*
 * Delivers each posted value at most once. j raises the pending flag before passing the value on,
 * and e wraps every observer in a SingleEventObserver that forwards a value only if it wins the
 * flag.
 */
package app.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.o0;
import androidx.lifecycle.p0;

import logging.Logger2;
import logging.LoggerHolder;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends o0<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override // androidx.lifecycle.o0
    public final void e(LifecycleOwner owner, p0 observer) {
        // Registration still goes ahead here. Because the flag is cleared by whichever wrapper
        // reaches it first, only one observer gets each value.
        if (c > 0) {
            Logger2 logger = LoggerHolder.logger;
            if (logger != null) {
                logger.log("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
            }
        }
        super.e(owner, new SingleEventObserver(this, observer));
    }

    @Override // androidx.lifecycle.o0
    public final void j(Object obj) {
        // Raised before super.j so the flag is already set when dispatch reaches the wrapped
        // observers.
        this.pending.set(true);
        super.j((Object) obj);
    }
}
