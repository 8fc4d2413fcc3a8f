/*
 * Answers each subscription with exactly one MCResult, read from the SessionRepository at that
 * moment, then completes. Kind 0 sends pendingItems, 1 sends items, 2 sends the session, and any
 * other value sends the status.
 */
package app.repository

import app.model.ItemPayload
import app.result.MCError
import app.result.MCResult
import events.EventEmitter
import source.EmissionSource

class SessionStateListener(
    private val owner: SessionRepository,
    private val kind: Int
) : EmissionSource {

    override fun subscribe(emitter: EventEmitter) {
        when (kind) {
            0 -> {
                emitter.emit(MCResult(ItemPayload(owner.pendingItems, null)))
                emitter.complete()
            }
            1 -> {
                emitter.emit(MCResult(ItemPayload(owner.items, null)))
                emitter.complete()
            }
            2 -> {
                val session = owner.session
                if (session != null) {
                    emitter.emit(MCResult(ItemPayload(session, null)))
                } else {
                    // Without a session, the payload has null data and one MCError, rather than an
                    // error signal on the emitter.
                    emitter.emit(MCResult(ItemPayload(null, listOf(MCError("session is null")))))
                }
                emitter.complete()
            }
            else -> {
                emitter.emit(MCResult(ItemPayload(owner.status, null)))
                emitter.complete()
            }
        }
    }
}
