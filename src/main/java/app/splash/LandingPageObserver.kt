package app.splash

import app.result.MCResult
import io.reactivex.rxjava3.observers.DisposableObserver
import logging.Logger2

/**
 * Takes the topics the landing page fetches ahead of sign-up; the use case keeps them, so this
 * only logs how the fetch went.
 */
class LandingPageObserver(private val logger: Logger2) : DisposableObserver<MCResult>() {

    override fun onNext(result: MCResult) {
        logger.log(TAG, "topics fetched - error: ${result.error}")
    }

    override fun onError(e: Throwable) {
        logger.error(TAG, "topics fetch failed", e)
    }

    override fun onComplete() = Unit

    private companion object {
        const val TAG = "LandingPageObserver"
    }
}
