/*
 * Listens to a lifecycle and writes a debug log entry on its create and destroy events, using the
 * logger kept in the shared holder.
 */
package com.daltetia.android.mediaplayer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import logging.LoggerHolder as LoggerProvider

class BackgroundPlayerLifecycleObserver(player: MediaPlayerEngine) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // The safe call skips logging while the holder's logger is null, so the event passes with
        // no output.
        LoggerProvider.logger?.debug("BackgroundPlayerLifecycleObserver", "onCreate")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        LoggerProvider.logger?.debug("BackgroundPlayerLifecycleObserver", "onDestroy")
    }

}
