package channels

import app.result.MCResult
import io.reactivex.rxjava3.observers.DisposableObserver
import java.util.concurrent.atomic.AtomicBoolean

/** Follows one push-token registration: a result without an error marks the token [registered]. */
class AirshipChannelTag(@JvmField val registered: AtomicBoolean) : DisposableObserver<Any?>() {
    override fun onNext(result: Any?) {
        if ((result as MCResult?)?.error == null) registered.set(true)
    }

    override fun onError(e: Throwable) {
        registered.set(false)
    }

    override fun onComplete() {
        dispose()
    }
}
