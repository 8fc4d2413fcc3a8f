package app.async

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** Subscriptions to one-off requests. */
object Subscriptions {
    /** Runs [onNext] for each result of [source]; its errors go to [onError]. */
    @JvmStatic
    fun subscribe(source: Observable<*>, onNext: () -> Unit, onError: Consumer<Throwable>): Disposable =
        source.subscribe({ onNext() }, onError)
}
