/*
 * Logs ON_CREATE and ON_DESTROY of whatever lifecycle owner it is added to, tagged with the
 * class's simple name. Nothing is logged while LoggerHolder.logger is null.
 */
package media.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import logging.LoggerHolder

class MediaServiceLifecycleObserver : LifecycleObserver {

    companion object {
        val TAG = MediaServiceLifecycleObserver::class.java.simpleName
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        LoggerHolder.logger?.debug(TAG, "onCreate")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        LoggerHolder.logger?.debug(TAG, "onDestroy")
    }
}
