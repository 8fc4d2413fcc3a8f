/*
 * Handles the result of fetching personal info for the parent view model. On a success with a
 * payload it maps the result to a UserProfile, shows the summary screen and then opens the section
 * given by fragmentType. Otherwise it asks the master to show a generic error. Both onNext and
 * onError end by turning the master's loading state off.
 */
package personalinfo

import state.ErrorState
import app.home.FragmentRequest
import app.home.MainViewModel as MediaPlaylistPlayerViewModel
import io.reactivex.rxjava3.observers.DisposableObserver as BaseObserver
import app.model.ItemPayload as MCSuccess
import profile.PersonalInfoSection
import profile.UserProfile
import app.result.MCResult

class PersonalInfoObserver(
    val presenter: PersonalInfoParentViewModel,
    val fragmentType: PersonalInfoSection
) : BaseObserver<MCResult>() {

    override fun onComplete() { }

    override fun onNext(result: MCResult) {
        val tag = presenter.TAG
        presenter.logger.log(tag, "onNext: fetchPersonalInfoUseCase data fetched")
        val success = result.success as MCSuccess?
        if (success != null && success.payload != null) {
            // The mapped profile is stored on the presenter before navigateTo and the open calls
            // run. A null data field leaves userProfile null.
            presenter.userProfile = presenter.mapperFactory.create(null, UserProfile::class.java)
                .fromDomain(result).data as UserProfile?
            presenter.logger.log(tag, "loadInitialScreen - $fragmentType")
            presenter.navigateTo(
                FragmentRequest(
                    PersonalInfoSection.PERSONAL_INFO_SUMMARY,
                    false,
                    PersonalInfoParentViewModel::class.java
                ),
                true
            )
            // The branch is chosen by ordinal, so reordering PersonalInfoSection changes which
            // section opens. Ordinals above 5 open nothing beyond the summary.
            when (fragmentType.ordinal) {
                0 -> { presenter.openMeditationExperience() }
                1 -> { presenter.openLifeStage() }
                2 -> { presenter.openLifeStage() }
                3 -> { presenter.openCareer() }
                4 -> { presenter.openPreferredContent() }
                5 -> { presenter.openCurrentFocus() }
                else -> { }
            }
        } else {
            // A failure inside showError is swallowed, so loading is still turned off below.
            runCatching {
                (presenter.masterCommListener as
                        MediaPlaylistPlayerViewModel?)?.showError(null)
            }
        }
        (presenter.masterCommListener as
                MediaPlaylistPlayerViewModel?)?.setLoading(false, null)
    }

    override fun onError(e: Throwable) {
        presenter.logger.log(presenter.TAG, "onError: fetchTopicAndUserPreferencesUseCase results error received")
        (presenter.masterCommListener as
                MediaPlaylistPlayerViewModel?)?.showError(ErrorState(e.message))
        (presenter.masterCommListener as
                MediaPlaylistPlayerViewModel?)?.setLoading(false, null)
    }
}
