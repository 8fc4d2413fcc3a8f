package app.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Holds one suspended [continuation]; [release] resumes it once with the value and empties the slot. */
class ContinuationSlot : Releasable {
    @JvmField
    var continuation: Continuation<Any?>? = null

    fun release(value: Any?) {
        val waiting = continuation ?: return
        continuation = null
        waiting.resume(value)
    }
}
