package app.coroutine.state

import app.model.ItemPayload
import app.result.MCResult
import app.splash.SplashViewModel
import app.splash.UserInfo
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * The splash's session check, `UseCaseSubscriber(splash)`: a fetched session lets the splash go on
 * home (its pending state becomes [UserInfo]); an error result or a failed fetch shows the splash's
 * error dialog (retry or cancel).
 */
fun UseCaseSubscriber(owner: SplashViewModel): DisposableObserver<Any?> = object : DisposableObserver<Any?>() {
    override fun onNext(value: Any?) {
        if (((value as MCResult?)?.success as ItemPayload?)?.payload != null) {
            owner.mutablePendingState.postValue(UserInfo)
        } else {
            owner.showErrorDialog(owner)
        }
    }

    override fun onError(e: Throwable) = owner.showErrorDialog(owner)

    override fun onComplete() {}
}
