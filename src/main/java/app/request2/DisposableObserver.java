/*
 * Lifecycle observer that can also be started, unregistered and disposed; ObserverRegistration
 * implements it around a Job.
 */
package app.request2;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface DisposableObserver extends DefaultLifecycleObserver {
    void dispose();

    void start();

    void unregister();
}
