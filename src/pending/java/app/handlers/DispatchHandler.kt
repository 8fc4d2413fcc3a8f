/*
 * Handles messages for one of several owners chosen by kind: dialog button clicks and dismissals,
 * delivery of queued broadcasts, operations queued onto a media codec, and a reply from a bound
 * service. The constructors without a Looper fall back to the plain Handler constructor, which
 * uses the creating thread's looper, so they must be called on a thread that has one. Codec
 * failures are never thrown from here. They are stored in the codec's pendingException, where only
 * the first one is kept.
 */
package app.handlers

import android.content.DialogInterface
import android.content.Intent
import android.media.MediaCodec
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.analytics.ServiceConnector
import app.codec.AsyncCodec
import app.codec.BufferInfo
import app.dispatch2.ReceiverEntry
import app.dispatch2.RemoteBroadcastHub
import app.records.PendingBroadcast
import app.safety.CrashSafety
import java.lang.ref.WeakReference
import java.util.ArrayList

class DispatchHandler : Handler {

    /**
     * Chooses the handleMessage branch. target must have the type that branch casts to.
     */
    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    constructor(obj: Any, looper: Looper, i: Int) : super(looper) {
        this.kind = i
        this.target = obj
    }

    constructor(serviceConnector: ServiceConnector) {
        this.kind = 3
        this.target = serviceConnector
    }

    constructor(dialogInterface: DialogInterface) {
        this.kind = 0
        // Held weakly so that queued messages do not keep the dialog alive. The click branch may
        // therefore pass a null dialog to the listener.
        this.target = WeakReference(dialogInterface)
    }

    /**
     * Takes a snapshot of the hub's pending list under its lock, clears the list, and delivers
     * outside the lock. Receivers can therefore queue new broadcasts while being called. The loop
     * ends only when a snapshot finds the list empty. Messages other than what 1 go to the base
     * Handler.
     */
    private fun drainPending(message: Message) {
        var pendingBroadcastBatch: Array<PendingBroadcast?>
        var size: Int
        if (message.what == 1) {
            val remoteBroadcastHub: RemoteBroadcastHub = this.target as RemoteBroadcastHub
            while (true) {
                synchronized(remoteBroadcastHub.lock) {
                    size = remoteBroadcastHub.pendingBroadcasts.size
                    if (size <= 0) {
                        return
                    }
                    pendingBroadcastBatch = arrayOfNulls<PendingBroadcast>(size)
                    remoteBroadcastHub.pendingBroadcasts.toArray(pendingBroadcastBatch)
                    remoteBroadcastHub.pendingBroadcasts.clear()
                }
                var i1: Int = 0
                while (i1 < size) {
                    var batch: PendingBroadcast = pendingBroadcastBatch.get(i1)!!
                    var size2: Int = (batch.receivers as ArrayList<*>).size
                    for (i2 in 0 until size2) {
                        var receiverEntry: ReceiverEntry = (batch.receivers as ArrayList<*>).get(i2) as ReceiverEntry
                        // Entries flagged dead are skipped, and delivery to the other receivers of
                        // the same broadcast continues.
                        if (!receiverEntry.dead) {
                            receiverEntry.receiver.onReceive(remoteBroadcastHub.context, batch.intent as Intent?)
                        }
                    }
                    i1++
                }
            }
        } else {
            super.handleMessage(message)
        }
    }

    override fun handleMessage(message: Message) {
        when (this.kind) {
            0 -> {
                // -3, -2 and -1 are passed unchanged as the which argument to the listener carried
                // in obj. 1 dismisses the dialog carried in obj. Any other value is ignored.
                when (message.what) {
                    -3, -2, -1 -> (message.obj as DialogInterface.OnClickListener).onClick(
                        (this.target as WeakReference<*>).get() as DialogInterface?,
                        message.what
                    )
                    1 -> (message.obj as DialogInterface).dismiss()
                }
            }
            1 -> this.drainPending(message)
            2 -> {
                var asyncCodec: AsyncCodec = this.target as AsyncCodec
                var bufferInfo: BufferInfo? = null;
                val obj: Any? = AsyncCodec.paramsPool
                when (message.what) {
                    0 -> {
                        bufferInfo = message.obj as BufferInfo
                        val i1: Int = bufferInfo!!.index
                        val i2: Int = bufferInfo!!.offset
                        val i3: Int = bufferInfo!!.size
                        val j: Long = bufferInfo!!.presentationTimeUs
                        val i4: Int = bufferInfo!!.flags
                        try {
                            asyncCodec.codec.queueInputBuffer(i1, i2, i3, j, i4)
                        } catch (runtimeException: RuntimeException) {
                            // Only the first failure is kept
                            val pendingException = asyncCodec.pendingException
                            // Retries only while the slot is still empty, so the loop ends as soon
                            // as any exception has been stored.
                            while (!pendingException.compareAndSet(null, runtimeException) && pendingException.get() == null) {
                            }
                        }
                    }
                    1 -> {
                        bufferInfo = message.obj as BufferInfo
                        val i5: Int = bufferInfo!!.index
                        val i6: Int = bufferInfo!!.offset
                        val b2: MediaCodec.CryptoInfo =
                            bufferInfo!!.cryptoInfo as MediaCodec.CryptoInfo
                        val j2: Long = bufferInfo!!.presentationTimeUs
                        val i7: Int = bufferInfo!!.flags
                        try {
                            // Secure queueing is serialized on the shared codecLock, while plain
                            // queueing in message 0 takes no lock.
                            synchronized(AsyncCodec.codecLock) {
                                asyncCodec.codec.queueSecureInputBuffer(i5, i6, b2, j2, i7)
                            }
                        } catch (runtimeException2: RuntimeException) {
                            val pendingException = asyncCodec.pendingException
                            while (!pendingException.compareAndSet(null, runtimeException2) && pendingException.get() == null) {
                            }
                        }
                    }
                    2 -> {
                        // Because a handler processes messages in order, opening the condition
                        // here shows that every message posted before this one has been handled.
                        asyncCodec.flushCondition.open()
                    }
                    3 -> {
                        var parameters: Bundle = message.obj as Bundle
                        try {
                            asyncCodec.codec.setParameters(parameters)
                        } catch (runtimeException3: RuntimeException) {
                            val pendingException = asyncCodec.pendingException
                            while (!pendingException.compareAndSet(null, runtimeException3) && pendingException.get() == null) {
                            }
                        }
                    }
                    else -> {
                        // An unknown what is recorded as an IllegalStateException whose message is
                        // that value; for example, what 7 gives "7".
                        val illegalStateException = IllegalStateException(
                            message.what.toString()
                        )
                        val pendingException = asyncCodec.pendingException
                        while (!pendingException.compareAndSet(null, illegalStateException) && pendingException.get() == null) {
                        }
                    }
                }
                // Only messages 0 and 1 set bufferInfo, so only they return one to the pool. Flush
                // and parameter messages have nothing to recycle.
                if (bufferInfo != null) {
                    AsyncCodec.recycleParams(bufferInfo!!)
                }
            }
            else -> if (!CrashSafety.isObjectCrashing(this)) {
                try {
                    if (!CrashSafety.isObjectCrashing(this)) {
                        try {
                            var serviceConnector2: ServiceConnector = this.target as ServiceConnector
                            // Only the expected reply code is handled. A reply that carries the
                            // error-type key gives the callback null; otherwise the callback gets
                            // the whole data bundle. The service is then unbound, and
                            // IllegalArgumentException is ignored if it is no longer bound.
                            if (message.what == serviceConnector2.replyMessage) {
                                var bundle = message.data
                                var string: String? = bundle.getString(
                                    "com.facebook.platform.status.ERROR_TYPE"
                                )
                                if (string != null) {
                                    serviceConnector2.callback(null)
                                } else {
                                    serviceConnector2.callback(bundle)
                                }
                                try {
                                    serviceConnector2.context.unbindService(serviceConnector2)
                                } catch (unused: IllegalArgumentException) {
                                }
                            }
                        } catch (th: Throwable) {
                            CrashSafety.handleThrowable(this, th)
                        }
                    }
                } catch (th2: Throwable) {
                    CrashSafety.handleThrowable(this, th2)
                }
            }
        }
    }
}
