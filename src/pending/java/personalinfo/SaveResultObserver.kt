package personalinfo

import errors.ErrorState
import navigation.MediaPlaylistPlayerViewModel
import observers.BaseObserver
import outcome.MCSuccess
import app.result.MCResult
import update.UpdatePersonalInfoResult

class SaveResultObserver(val presenter: PersonalInfoParentViewModel) :
    BaseObserver<MCResult<MCSuccess<UpdatePersonalInfoResult>>>() {

    override fun onComplete() { }

    override fun onNext(t: MCResult<MCSuccess<UpdatePersonalInfoResult>>) {
        val success = t.success
        if (success != null && success.data != null) {
            // The callback receives the presenter's stored userProfile before the screen is
            // popped. It is skipped when no callback is set.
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
     * Errors are shown with the exception's message, then loading is cleared.
     */
    override fun onError(e: Throwable) {
        (presenter.masterCommListener as
                MediaPlaylistPlayerViewModel?)?.showError(ErrorState(e.message))
        (presenter.masterCommListener as
                MediaPlaylistPlayerViewModel?)?.setLoading(false, null)
    }
}
