package app.coroutine.state

import app.provider.BaseProvideEmailViewModel
import app.provider.ProvideEmailView
import app.result.MCResult
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * Observer of a view model's use-case run; [kind] selects which view model [owner] is and how the
 * result reaches it (10: the provide-email update of the user's email).
 */
class UseCaseSubscriber(val owner: Any?, val kind: Int) : DisposableObserver<Any?>() {

    /**
     * Kind 10: progress is hidden for every result; only a result with a success moves on to the
     * next screen, an error result leaves the screen as it is.
     */
    override fun onNext(value: Any?) {
        when (kind) {
            10 -> {
                val viewModel = owner as BaseProvideEmailViewModel
                (viewModel.masterCommListener as ProvideEmailView?)?.showProgress(false, null)
                if ((value as MCResult?)?.success != null) {
                    viewModel.onContinue()
                }
            }
        }
    }

    /** Kind 10: a failed run only hides the progress view; the use case has logged the error. */
    override fun onError(e: Throwable) {
        when (kind) {
            10 -> {
                val viewModel = owner as BaseProvideEmailViewModel
                (viewModel.masterCommListener as ProvideEmailView?)?.showProgress(false, null)
            }
        }
    }

    override fun onComplete() {}
}
