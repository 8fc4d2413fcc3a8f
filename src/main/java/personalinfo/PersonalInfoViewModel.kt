package personalinfo

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.o0
import app.navigation.Navigator
import app.parcel.ScreenType
import app.usecase.subscribe
import app.user.UpdateUserRequest
import app.user.UpdateUserUseCase
import logging.Logger2
import profile.UserProfile
import ui.Analytics2
import workflow.WorkflowViewModel

/**
 * The personal-info form: shows the profile its stack holds and saves the edited first and last
 * names to the user's account.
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
        personalInfo.k((masterCommListener as PersonalInfoParentViewModel?)?.userProfile)
    }

    /**
     * Sends [firstName] and [lastName] to the account; the stack keeps them as its profile and, once the
     * save has gone through, closes (SaveResultObserver). A failed save shows the error.
     */
    fun savePersonalInfo(firstName: String, lastName: String) {
        val stack = masterCommListener as PersonalInfoParentViewModel? ?: return
        (stack.masterCommListener as Navigator?)?.setLoading(true)
        val old = profile
        stack.userProfile = UserProfile(firstName, lastName, old?.email ?: "").also { saved ->
            saved.sessionInfo = old?.sessionInfo
            saved.subscription = old?.subscription
            saved.preferences = old?.preferences
            saved.notes = old?.notes
            saved.billingInfo = old?.billingInfo
            saved.history = old?.history
        }
        updateUserUseCase.subscribe(SaveResultObserver(stack), UpdateUserRequest(firstName = firstName, lastName = lastName))
    }

    override fun onCleared() {
        updateUserUseCase.dispose()
        super.onCleared()
    }
}
