/*
 * Reacts to the save request. A success with a payload passes the presenter's userProfile to the
 * optional onPersonalInfoSaved callback and then navigates back, and any other result shows a
 * generic error through the master. Both onNext paths and onError turn loading off.
 */
package personalinfo

import state.ErrorState
import app.home.MainViewModel as MediaPlaylistPlayerViewModel
import io.reactivex.rxjava3.observers.DisposableObserver as BaseObserver
import app.model.ItemPayload as MCSuccess
import app.result.MCResult

class SaveResultObserver(val presenter: PersonalInfoParentViewModel) :
    BaseObserver<MCResult>() {

    override fun onComplete() { }

    override fun onNext(t: MCResult) {
        val success = t.success as MCSuccess?
        if (success != null && success.payload != null) {
            presenter.onPersonalInfoSaved?.invoke(presenter.userProfile)
            presenter.navigateBack()
        } else {
            (presenter.masterCommListener as
                    MediaPlaylistPlayerViewModel?)?.showError(null)
        }
        (presenter.masterCommListener as
                MediaPlaylistPlayerViewModel?)?.setLoading(false, null)
    }

    /**
     * Unlike onNext, this error carries the exception's message.
     */
    override fun onError(e: Throwable) {
        (presenter.masterCommListener as
                MediaPlaylistPlayerViewModel?)?.showError(ErrorState(e.message))
        (presenter.masterCommListener as
                MediaPlaylistPlayerViewModel?)?.setLoading(false, null)
    }
}
