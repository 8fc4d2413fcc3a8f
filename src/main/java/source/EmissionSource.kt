package source

import app.result.MCResult
import events.EventEmitter
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * The source of an Observable built with `Observable.create`: on each subscription it writes its
 * results to an [EventEmitter].
 */
interface EmissionSource : ObservableOnSubscribe<MCResult> {

    fun subscribe(emitter: EventEmitter)

    override fun subscribe(emitter: ObservableEmitter<MCResult>) {
        subscribe(EventEmitter(emitter))
    }
}
