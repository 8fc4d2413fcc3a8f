/*
 * Handles each of the six standard lifecycle events (create, start, resume, pause, stop and
 * destroy) with one handler per event, and none of the handlers keeps state. The annotated methods
 * are found and called by the androidx lifecycle dispatch once the observer is added to a
 * lifecycle.
 */
package com.daltetia.android.mediaplayer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

// Every callback fails with a NullPointerException.
class PlayerLifecycleObserver() : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // The throw has no condition, so the exception leaves through the lifecycle dispatch call
        // that delivered the event.
        throw NullPointerException()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        throw NullPointerException()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        throw NullPointerException()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        throw NullPointerException()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        throw NullPointerException()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        throw NullPointerException()
    }
}
