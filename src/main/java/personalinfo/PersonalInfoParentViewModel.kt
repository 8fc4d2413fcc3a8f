package personalinfo

import androidx.appcompat.widget.u3_2
import androidx.lifecycle.o0
import app.enums.UpdatePreferencesUseCase
import app.mapper.UiModelMapperFactory
import app.usecase.personalinfo.FetchPersonalInfoUseCase
import app.usecase.subscribe
import logout.LogoutUseCase
import app.parcel.ScreenType
import app.collection.viewmodel.MasterCommInterface
import app.enums.Experience
import app.enums.Gender
import app.enums.WorkStage
import app.events.EventSink
import app.filter.TagFilter
import app.home.FragmentRequest
import app.home.NavigationScreen
import app.items2.UIOBTopicItem
import app.navigation.Navigator
import app.meditation.experience.ExperienceListener
import app.onboarding.AgeRangeCallback
import app.onboarding.career.CareerSelectionListener
import app.settings.AppSettings
import com.daltetia.android.domain.usecase.common.MCMixedResultType
import logging.Logger2
import profile.LifeStage
import profile.PersonalInfoSection
import profile.UserProfile
import ui.Analytics2
import workflow.WorkflowViewModel
import zalbenix.TopicPreferenceView

/**
 * The personal info stack: it fetches the account's profile, then shows the summary with the section the
 * host asked for (the host's argument `personal_info_section`) on top of it; it takes back presses while
 * more than one child screen is stacked. The use cases are the account's (profile fetch, logout,
 * preference saving); the stack stops their runs when it is cleared. It is the current focus screen's host, and the
 * question screens' host: each question is asked on its own, and its answer is saved to the account.
 */
class PersonalInfoParentViewModel(
    logger: Logger2,
    analytics: Analytics2,
    val mapperFactory: UiModelMapperFactory,
    val fetchPersonalInfoUseCase: FetchPersonalInfoUseCase,
    val logoutUseCase: LogoutUseCase,
    val updatePreferencesUseCase: UpdatePreferencesUseCase,
) : WorkflowViewModel(logger, analytics), TopicPreferenceView, AgeRangeCallback,
    ExperienceListener, EventSink, CareerSelectionListener {

    val TAG = "PersonalInfoParentViewModel"

    /** The child screen the stack shows next. */
    val fragmentRequestLiveData = o0<FragmentRequest>()

    /** Posted to drop the top child screen. */
    val clearBackStackLiveData = o0<Boolean>()

    private var stackedScreens = 0

    /** The account's profile as fetched, with the names a save sends; the child screens show it. */
    var userProfile: UserProfile? = null

    /** Told the profile once a save has gone through (null: no one is). */
    var onPersonalInfoSaved: ((UserProfile?) -> Unit)? = null

    /** The stack shows the account screens, which report their own pages. */
    override fun populatePageInfo(page: u3_2) {
        page.a = ScreenType.PROFILE
        setScreenReady(true)
    }

    override fun setupComponents() {
        val section = (masterCommListener as MasterCommInterface?)
            ?.getProperty(startTime, "personal_info_section") as PersonalInfoSection?
        (masterCommListener as Navigator?)?.setLoading(true)
        fetchPersonalInfoUseCase.subscribe(PersonalInfoObserver(this, section ?: PersonalInfoSection.PERSONAL_INFO_SUMMARY), null)
    }

    /** Shows [request]'s child screen on top of the stacked ones ([clearStack]: as the first of them). */
    fun navigateTo(request: FragmentRequest, clearStack: Boolean) {
        if (clearStack) stackedScreens = 0
        stackedScreens++
        fragmentRequestLiveData.j(request)
    }

    /** Shows [section]'s screen on top of the stacked ones. */
    fun open(section: PersonalInfoSection) =
        navigateTo(FragmentRequest(section, true, PersonalInfoParentViewModel::class.java), false)

    fun openMeditationExperience() = open(PersonalInfoSection.SELECT_MEDITATION_EXPERIENCE)
    fun openLifeStage() = open(PersonalInfoSection.SELECT_AGE_RANGE)
    fun openCareer() = open(PersonalInfoSection.SELECT_CAREER)
    fun openPreferredContent() = open(PersonalInfoSection.SELECT_PREFERRED_CONTENT)
    fun openCurrentFocus() = open(PersonalInfoSection.SELECT_CURRENT_FOCUS)

    /** The current focus screen's progress shows as the host's. */
    override fun showProgress(show: Boolean, verticalBias: Float?) {
        (masterCommListener as TopicPreferenceView?)?.showProgress(show, verticalBias)
    }

    /** The current focus screen closes as a child screen does. */
    override fun dismiss() = navigateBack()

    /** The topics saved on the current focus screen show as the account's current focus (their titles). */
    override fun onTopicsSaved(saved: List<UIOBTopicItem>) {
        userProfile?.history = saved.map { it.title }
    }

    /** The question screens' arguments are the host's. */
    override fun getProperty(connectionId: Long, key: String) =
        (masterCommListener as MasterCommInterface?)?.getProperty(connectionId, key)

    /** The question screens show the answers the account holds. */
    override fun userProfile() = userProfile

    override fun preferredContentTypes() = userProfile?.notes?.filterIsInstance<MCMixedResultType>()

    /** A question leads to no other screen: its answer is saved. */
    override fun nextScreen(): NavigationScreen? = null

    override fun onRetry() {
        (masterCommListener as Navigator?)?.onRetry()
    }

    override fun onActionClicked(data: Any?) = Unit

    override fun setLoading(show: Boolean, verticalBias: Float?) {
        (masterCommListener as Navigator?)?.setLoading(show, verticalBias)
    }

    override fun showError() {
        (masterCommListener as Navigator?)?.showError()
    }

    override fun onSettingSaved() = navigateBack()

    override fun openDeepLink(deepLink: String) {
        (masterCommListener as Navigator?)?.openDeepLink(deepLink)
    }

    /** The age range picked is saved to the account; skipping the question closes it. */
    override fun setAgeRange(ageRange: LifeStage?) {
        if (ageRange == null) return navigateBack()
        userProfile?.preferences = ageRange
        savePreference("age", ageRange.name)
    }

    /** The content types picked are saved to the account. */
    override fun saveSelection(selected: List<TagFilter>) {
        val types = selected.flatMap { it.type }
        userProfile?.notes = types
        savePreference("preferredContent", types.joinToString(","))
    }

    /** The meditation experience picked is saved to the account (the preference the settings' experience holds). */
    override fun setExperience(experience: Experience) {
        userProfile?.billingInfo = experience
        savePreference(AppSettings().apply { this.experience = experience })
    }

    /** The gender picked is saved to the account; skipping the question closes it. */
    override fun dispatch(gender: Gender?) {
        if (gender == null) return navigateBack()
        userProfile?.subscription = gender
        savePreference("gender", gender.name)
    }

    /** The career picked is saved to the account. */
    override fun setCareer(career: WorkStage) {
        userProfile?.sessionInfo = career
        savePreference("workStage", career.name)
    }

    /** Sends [value] as the preference [name], as the onboarding's answers go. */
    private fun savePreference(name: String, value: String) = savePreference(AppSettings().apply { extraAnswers = mapOf(name to value) })

    /** Sends the preferences [settings] holds to the account; once saved the question closes. */
    private fun savePreference(settings: AppSettings) {
        setLoading(true, null)
        updatePreferencesUseCase.subscribe(SaveResultObserver(this), settings)
    }

    /** Drops the top child screen, or, with only the first one left, closes the personal info. */
    override fun navigateBack() {
        if (!handleBackPressed()) (masterCommListener as Navigator?)?.navigateBack()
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
