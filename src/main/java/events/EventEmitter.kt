package events

import app.result.MCResult
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * The emitter an [source.EmissionSource] writes to: the Observable's own emitter.
 */
class EventEmitter(private val emitter: ObservableEmitter<MCResult>) {

    fun emit(result: MCResult) {
        emitter.onNext(result)
    }

    fun complete() {
        emitter.onComplete()
    }
}
