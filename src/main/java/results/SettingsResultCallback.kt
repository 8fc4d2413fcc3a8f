package results

import app.compat.CuratingViewModel
import app.model.ItemPayload
import app.result.MCResult
import app.settings.AppSettings
import banner.BannerItem
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * The outcome of storing the onboarding [settings], for the screen [kind] names. 7: the curating
 * screen; success keeps the onboarding ending the use case found and lets the progress reach 100,
 * an error shows the screen's error.
 */
class SettingsResultCallback(val kind: Int, val owner: Any, val settings: AppSettings) : DisposableObserver<Any?>() {
    override fun onNext(value: Any?) {
        when (kind) {
            7 -> {
                val viewModel = owner as CuratingViewModel
                val result = value as MCResult
                val error = result.error
                if (error != null) {
                    viewModel.errorData.k(error)
                } else {
                    ((result.success as ItemPayload?)?.payload as? BannerItem)?.let { viewModel.onBoardingEnding = it }
                    viewModel.progress.set(100)
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        when (kind) {
            7 -> (owner as CuratingViewModel).errorData.k(null)
        }
    }

    override fun onComplete() {
    }
}
