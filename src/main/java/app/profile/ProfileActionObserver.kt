/*
 * Serves as the single RxJava observer for two jobs, chosen by mode. Mode 0 handles the
 * mobile-config fetch: a result posts its button to mobileConfigButton, and an error is only
 * logged. Every other mode handles logout: success and error both clear loading and call
 * onLoggedOut, and an error is logged first. onNext sends both branches to handleResult, and
 * onComplete does nothing.
 */
package app.profile

import app.home.MainViewModel
import app.home2.HomeData
import logging.Logger2
import app.model.ItemPayload
import app.result.MCResult
import io.reactivex.rxjava3.observers.DisposableObserver as BaseObserver

class ProfileActionObserver(
    val owner: ProfileViewModel,
    val mode: Int
) : BaseObserver<Any>() {
    override fun onNext(value: Any) {
        when (mode) {
            0 -> handleResult(value as MCResult)
            else -> handleResult(value as MCResult)
        }
    }

    override fun onComplete() {

    }

    /**
     * In mode 0 a failed fetch leaves mobileConfigButton unchanged, because the error is only
     * logged.
     */
    override fun onError(e: Throwable) {
        when (mode) {
            0 -> (owner.logger as Logger2).log(ProfileViewModel.TAG, "onError: mobile config data fetch error received")
            else -> {
                (owner.logger as Logger2).logError(ProfileViewModel.TAG, "onError - logout use-case: ${e.message}")
                (owner.masterCommListener as MainViewModel?)?.setLoading(false,null)
                (owner.masterCommListener as MainViewModel?)?.onLoggedOut()
            }
        }
    }

    fun handleResult(result: MCResult) {
        when (mode) {
            0 -> {
            (owner.logger as Logger2).log(ProfileViewModel.TAG, "onNext: mobile config data fetched")
            // If the payload is missing, null is posted as the button; a payload that is not a
            // HomeData makes this cast throw.
            owner.mobileConfigButton.k(((result.success as ItemPayload?)?.payload as HomeData?)?.button)
            }
            else -> {
            (owner.masterCommListener as MainViewModel?)?.setLoading(false,null)
            (owner.masterCommListener as MainViewModel?)?.onLoggedOut()
            }
        }
    }
}
