package personalinfo

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.o0
import app.enums.UpdatePreferencesUseCase
import app.mapper.UiModelMapperFactory
import app.usecase.personalinfo.FetchPersonalInfoUseCase
import logout.LogoutUseCase
import app.parcel.ScreenType
import app.collection.viewmodel.MasterCommInterface
import app.home.FragmentRequest
import logging.Logger2
import profile.PersonalInfoSection
import ui.Analytics2
import workflow.WorkflowViewModel

/**
 * The personal info stack: it opens the section the host asked for (the host's argument
 * `personal_info_section`, else the summary) as its first child screen, and takes back presses
 * while more than one child screen is stacked. The use cases are the account's (profile fetch,
 * logout, preference saving); the stack stops their runs when it is cleared.
 */
class PersonalInfoParentViewModel(
    logger: Logger2,
    analytics: Analytics2,
    val mapperFactory: UiModelMapperFactory,
    val fetchPersonalInfoUseCase: FetchPersonalInfoUseCase,
    val logoutUseCase: LogoutUseCase,
    val updatePreferencesUseCase: UpdatePreferencesUseCase,
) : WorkflowViewModel(logger, analytics) {

    /** The child screen the stack shows next. */
    val fragmentRequestLiveData = o0<FragmentRequest>()

    /** Posted to drop the top child screen. */
    val clearBackStackLiveData = o0<Boolean>()

    private var stackedScreens = 0

    /** The stack shows the account screens, which report their own pages. */
    override fun populatePageInfo(page: u3_2) {
        page.a = ScreenType.PROFILE
        setScreenReady(true)
    }

    override fun setupComponents() {
        val section = (masterCommListener as MasterCommInterface?)
            ?.getProperty(startTime, "personal_info_section") as PersonalInfoSection?
        open(section ?: PersonalInfoSection.PERSONAL_INFO_SUMMARY)
    }

    /** Shows [section]'s screen on top of the stacked ones. */
    fun open(section: PersonalInfoSection) {
        stackedScreens++
        fragmentRequestLiveData.k(FragmentRequest(section, true, PersonalInfoParentViewModel::class.java))
    }

    /** Drops the top child screen and returns true, unless only the first one is left. */
    fun handleBackPressed(): Boolean {
        if (stackedScreens <= 1) return false
        stackedScreens--
        clearBackStackLiveData.k(true)
        return true
    }

    override fun onCleared() {
        fetchPersonalInfoUseCase.dispose()
        logoutUseCase.dispose()
        updatePreferencesUseCase.dispose()
        super.onCleared()
    }
}
