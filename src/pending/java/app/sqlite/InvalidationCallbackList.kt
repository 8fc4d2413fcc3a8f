/*
 * When a registered callback's process dies, removes its Int cookie from service.e; the callback
 * must be a DetailView or the cast throws.
 */
package app.sqlite

import android.os.IInterface
import android.os.RemoteCallbackList
import androidx.room.MultiInstanceInvalidationService

class InvalidationCallbackList(
    val service: MultiInstanceInvalidationService
): RemoteCallbackList<IInterface>() {

    override fun onCallbackDied(callback: IInterface?, cookie: Any?) {
        callback as DetailView
        service.e.remove(cookie as Int)
    }
}
