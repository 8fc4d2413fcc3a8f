package app.home

import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * Watches the session fetch the app starts when the network comes back (the network manager's host
 * listener). The use case itself keeps a fetched session and logs and reports a failure, so there
 * is nothing left to do with the result here.
 */
class ToggleAction : DisposableObserver<Any?>() {
    override fun onNext(value: Any?) = Unit

    override fun onError(e: Throwable) = Unit

    override fun onComplete() = Unit
}
