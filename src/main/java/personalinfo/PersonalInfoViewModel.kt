package personalinfo

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.o0
import app.navigation.Navigator
import app.parcel.ScreenType
import app.result.MCResult
import app.usecase.subscribe
import app.user.UpdateUserRequest
import app.user.UpdateUserUseCase
import logging.Logger2
import profile.UserProfile
import ui.Analytics2
import workflow.WorkflowViewModel

/**
 * The personal-info form: shows the profile its master holds and saves the edited first and last
 * names to the user's account; the master is told once the save has gone through.
 */
class PersonalInfoViewModel(
    logger: Logger2,
    analytics: Analytics2,
    val updateUserUseCase: UpdateUserUseCase,
) : WorkflowViewModel(logger, analytics) {

    /** The profile the form shows. */
    val personalInfo = o0<UserProfile?>()

    /** Whether the names typed differ from the profile's, which enables saving. */
    val saveEnabled = o0<Boolean>()

    /** The same state, under the name the form's text watcher writes it by. */
    val hasChangesLiveData: o0<Boolean> get() = saveEnabled

    /** The profile the form was filled from, which the typed names are compared with. */
    val profile: UserProfile? get() = personalInfo.value

    override fun populatePageInfo(page: u3_2) {
        page.a = ScreenType.PROFILE
        setScreenReady(true)
    }

    override fun setupComponents() {
        saveEnabled.k(false)
        personalInfo.k((masterCommListener as Navigator?)?.userProfile())
    }

    /**
     * Sends [firstName] and [lastName] to the account. A successful save shows them in the form,
     * disables saving again and tells the master; a failed one leaves the form as it is.
     */
    fun savePersonalInfo(firstName: String, lastName: String) {
        val master = masterCommListener as Navigator?
        master?.setLoading(true)
        updateUserUseCase.subscribe({ result ->
            master?.setLoading(false)
            if ((result as MCResult?)?.success != null) {
                val old = profile
                personalInfo.k(UserProfile(firstName, lastName, old?.email ?: "").also { saved ->
                    saved.sessionInfo = old?.sessionInfo
                    saved.subscription = old?.subscription
                    saved.preferences = old?.preferences
                    saved.notes = old?.notes
                    saved.billingInfo = old?.billingInfo
                    saved.history = old?.history
                })
                saveEnabled.k(false)
                master?.onSettingSaved()
            }
        }, UpdateUserRequest(firstName = firstName, lastName = lastName))
    }

    override fun onCleared() {
        updateUserUseCase.dispose()
        super.onCleared()
    }
}
