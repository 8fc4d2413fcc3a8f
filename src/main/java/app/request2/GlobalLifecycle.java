/*
 * Singleton lifecycle that is always RESUMED and never moves to another state.
 * ImageRequestBuilder.build falls back to INSTANCE when it finds no LifecycleOwner in the context
 * chain.
 */
package app.request2;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;

public final class GlobalLifecycle extends androidx.lifecycle.Lifecycle {
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    public static final GlobalLifecycleOwner OWNER = new GlobalLifecycleOwner();

    @Override
    public final void addObserver(LifecycleObserver observer) {
        // Only a DefaultLifecycleObserver is accepted, since its callbacks are invoked directly;
        // any other observer gets an IllegalArgumentException.
        if (!(observer instanceof DefaultLifecycleObserver)) {
            throw new IllegalArgumentException((observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.").toString());
        }
        // The observer is driven through onCreate, onStart and onResume at once, in that order,
        // with OWNER. It is never stored, so no later callback reaches it and removeObserver has
        // nothing to undo.
        GlobalLifecycleOwner globalLifecycleOwner = OWNER;
        DefaultLifecycleObserver defaultLifecycleObserver = (DefaultLifecycleObserver) observer;
        defaultLifecycleObserver.onCreate(globalLifecycleOwner);
        defaultLifecycleObserver.onStart(globalLifecycleOwner);
        defaultLifecycleObserver.onResume(globalLifecycleOwner);
    }

    @Override
    public final androidx.lifecycle.Lifecycle.State getCurrentState() {
        return androidx.lifecycle.Lifecycle.State.RESUMED;
    }

    @Override
    public final void removeObserver(LifecycleObserver observer) {
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
