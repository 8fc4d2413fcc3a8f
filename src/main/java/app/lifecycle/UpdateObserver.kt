/*
 * Receives the result of a use case started by AppLifecycleObserver. It logs failures through the
 * owner's logger and TAG, and disposes the install tracking use case once that finishes.
 */
package app.lifecycle

import io.reactivex.rxjava3.observers.DisposableCompletableObserver

// eventType 0 observes the app install tracking, any other value the timezone update.
class UpdateObserver(private val owner: AppLifecycleObserver, private val eventType: Int) :
    DisposableCompletableObserver() {

    override fun onError(e: Throwable) {
        val errorLog = when (eventType) {
            0 -> {
                "error while tracking app install: "
            }

            else -> {
                "error while updating timezone: "
            }
        }
        owner.logger.error(owner.TAG, errorLog, e)
    }

    /**
     * Only event type 0 reacts to completion, so a finished timezone update does nothing here.
     */
    override fun onComplete() {
        when (eventType) {
            0 -> {
                owner.trackAppInstallUseCase.dispose()
            }
        }
    }
}
