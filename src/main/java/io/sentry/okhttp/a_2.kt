@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.sentry.okhttp

import io.sentry.ISpan
import io.sentry.SentryDate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Stands for Sentry's OkHttp call event as its delayed finish reads it: [call] the real event,
 * [h] whether the response body is still being read, [c] the open spans by name, [e] the call's
 * root span; [b] finishes the event at a timestamp.
 */
class a_2(call: Any) {
    private val event = call as SentryOkHttpEvent

    @JvmField
    val h = AtomicBoolean()

    @JvmField
    val c: MutableMap<String, ISpan> = ConcurrentHashMap()

    @JvmField
    var e: ISpan? = null

    companion object {
        /** Finishes [obj]'s event at [timestamp]; [beforeFinish] (when given) runs on the root span first. */
        @JvmStatic
        fun b(obj: a_2, timestamp: SentryDate?, beforeFinish: ((ISpan) -> Unit)?, mask: Int) {
            obj.event.finishEvent(timestamp, beforeFinish)
        }
    }
}
