/*
 * Forwards each invalidation-service call to the binder held in remote, wrapping it anew with the
 * AIDL stub every time and passing arguments and results through unchanged, so remote has to be
 * set before any call other than asBinder.
 */
package app.sqlite

import android.os.IBinder
import androidx.room.IMultiInstanceInvalidationCallback
import androidx.room.IMultiInstanceInvalidationService

/**
 * The invalidation service of another process: calls go over [remote] through Room's generated
 * AIDL proxy.
 */
class InvalidationServiceProxy : IMultiInstanceInvalidationService {
    var remote: IBinder? = null

    /**
     * Rebuilt on every access, so a binder newly put in remote takes effect on the next call.
     */
    private val proxy: IMultiInstanceInvalidationService
        get() = IMultiInstanceInvalidationService.Stub.asInterface(remote)

    override fun asBinder(): IBinder? = remote

    override fun registerCallback(callback: IMultiInstanceInvalidationCallback?, name: String?): Int =
        proxy.registerCallback(callback, name)

    override fun unregisterCallback(callback: IMultiInstanceInvalidationCallback?, clientId: Int) =
        proxy.unregisterCallback(callback, clientId)

    override fun broadcastInvalidation(clientId: Int, tables: Array<out String>?) =
        proxy.broadcastInvalidation(clientId, tables)
}
