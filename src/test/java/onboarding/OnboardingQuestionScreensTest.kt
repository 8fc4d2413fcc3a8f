/*
 * Runs three onboarding view models on the Robolectric main looper. Each uses a host that returns
 * a saved profile or content types, and an Analytics2 object that records every trackEvent into
 * sent. Each test attaches the host with attachMasterListener, idles the main looper, reads the
 * screen's LiveData, then calls trackAnswer or updateSelection and checks what was recorded. JUnit
 * builds a new instance per test, so sent starts empty and single() proves exactly one event went
 * out.
 */
package onboarding

import androidx.lifecycle.ViewModel
import app.enums.Experience
import app.enums.Gender
import app.events.EventSink
import app.events.GenderViewModel
import app.items2.ExperienceTried
import app.items2.GenderMale
import app.filter.TagFilter
import app.items2.TimeMorning
import app.meditation.experience.SelectMeditationExperienceViewModel
import app.navigation.Navigator
import app.wrap.StringResources
import com.daltetia.android.domain.usecase.common.MCMixedResultType
import onboarding.content.PreferredContentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import profile.UserProfile
import ui.Analytics2
import ui.AnalyticsEvent

/** The onboarding question screens: each shows the answer saved on its host and sends an answer with its question. */
@RunWith(RobolectricTestRunner::class)
class OnboardingQuestionScreensTest {

    private val sent = mutableListOf<Pair<AnalyticsEvent, Map<String, *>?>>()
    /**
     * Only trackEvent records anything. The other members do nothing, or return a Single that
     * never emits.
     */
    private val analytics = object : Analytics2 {
        override val currentPageId: String? = null
        override val currentPageName: String? = null
        override val scope: CoroutineScope = MainScope()
        override fun trackEvent(event: AnalyticsEvent, properties: Map<String, *>?, immediate: Boolean) {
            sent += event to properties
        }
        override suspend fun sendScreenView(properties: Map<String, Any>, pageName: String) = Unit
        override fun identifyUser(id: String, email: String?, name: String?, properties: List<String>?) = Unit
        override val anonymousId = ""
        override fun getAppsFlyerData() = io.reactivex.rxjava3.core.Single.never<String>()
        override fun getAppsFlyerId() = io.reactivex.rxjava3.core.Single.never<String>()
        override fun trackButtonTapped(pageId: String, pageVersion: String?, buttonText: String, buttonId: String) = Unit
    }

    /**
     * userProfile and preferredContentTypes hand back the constructor values, nextScreen returns
     * null, and every other Navigator call does nothing.
     */
    private class Host(val profile: UserProfile?, val preferred: List<MCMixedResultType>? = null) : ViewModel(), Navigator {
        override fun getProperty(connectionId: Long, key: String): Any? = null
        override fun userProfile() = profile
        override fun preferredContentTypes() = preferred
        override fun nextScreen() = null
        override fun navigateBack() = Unit
        override fun onRetry() = Unit
        override fun onActionClicked(data: Any?) = Unit
        override fun setLoading(show: Boolean, verticalBias: Float?) = Unit
        override fun showError() = Unit
        override fun onSettingSaved() = Unit
        override fun openDeepLink(deepLink: String) = Unit
    }

    @Test
    fun theSavedExperienceShowsAndAnAnswerGoesOutWithItsQuestionAndPage() {
        val screen = SelectMeditationExperienceViewModel(Logger2(), analytics, StringResources(RuntimeEnvironment.getApplication().resources))
        // startViewTracking runs before the answer, and the sent answer then carries this screen's
        // page_name and page_id.
        screen.startViewTracking()
        // The experience is put into the profile's billingInfo, which is the field this screen
        // reads it from, as the assert below shows.
        screen.attachMasterListener(1L, Host(UserProfile("Ann", "Lee", "ann@example.org").apply { billingInfo = Experience.TRIED }))
        // Idling the main looper runs anything the screen posted while attaching before its
        // LiveData is read.
        ShadowLooper.idleMainLooper()
        assertEquals(Experience.TRIED, screen.experienceLiveData.value)

        // This is a time-of-day answer on the experience screen: the question fields come from the
        // answer's type, and the page fields come from the screen.
        screen.trackAnswer(TimeMorning.MORNING)
        assertEquals(AnalyticsEvent.ONBOARDING_QUESTION_ANSWERED, sent.single().first)
        assertEquals(
            mapOf("question_id" to "onboarding.time_of_day", "question_text" to "Onboarding time of day",
                "answer_id" to "time-morning", "answer_text" to "Morning",
                "page_name" to "onboarding_experience", "page_id" to "onboarding_experience"),
            sent.single().second)
    }

    @Test
    fun anExperienceAnswerNamesTheExperienceQuestion() {
        val screen = SelectMeditationExperienceViewModel(Logger2(), analytics, StringResources(RuntimeEnvironment.getApplication().resources))
        screen.startViewTracking()
        screen.attachMasterListener(1L, Host(null))
        ShadowLooper.idleMainLooper()

        // This answer's id starts with its question id, unlike the time and gender answer ids.
        screen.trackAnswer(ExperienceTried.EXPERIENCE_TRIED)
        val sentAnswer = sent.single().second!!
        assertEquals("onboarding.experience", sentAnswer["question_id"])
        assertEquals("Onboarding experience", sentAnswer["question_text"])
        assertEquals("onboarding.experience.tried_meditation", sentAnswer["answer_id"])
    }

    @Test
    fun theGenderScreenShowsTheSavedGenderAndSendsTheAnswerWithItsQuestion() {
        // This host also implements EventSink, whose dispatch does nothing; the saved gender is
        // held in the profile's subscription field.
        val host = object : ViewModel(), EventSink {
            override fun getProperty(connectionId: Long, key: String): Any? = null
            override fun userProfile() = UserProfile("Ann", "Lee", "ann@example.org").apply { subscription = Gender.FEMALE }
            override fun preferredContentTypes() = null
            override fun nextScreen() = null
            override fun navigateBack() = Unit
            override fun onRetry() = Unit
            override fun onActionClicked(data: Any?) = Unit
            override fun setLoading(show: Boolean, verticalBias: Float?) = Unit
            override fun showError() = Unit
            override fun onSettingSaved() = Unit
            override fun openDeepLink(deepLink: String) = Unit
            override fun dispatch(gender: Gender) = Unit
        }
        val screen = GenderViewModel(Logger2(), analytics, StringResources(RuntimeEnvironment.getApplication().resources))
        screen.startViewTracking()
        screen.attachMasterListener(1L, host)
        ShadowLooper.idleMainLooper()
        assertEquals(Gender.FEMALE, screen.selectedGender.value)

        screen.trackAnswer(GenderMale.MALE)
        assertEquals("onboarding.gender", sent.single().second!!["question_id"])
        // answer_id comes from the answer passed in (gender-male), not from the FEMALE gender the
        // profile holds.
        assertEquals("gender-male", sent.single().second!!["answer_id"])
    }

    @Test
    fun preferredContentPreselectsTheOptionsHoldingASavedTypeAndLetsTheUserContinue() {
        // There is no startViewTracking here, because only the selections and canContinue are
        // checked, not any event.
        val screen = PreferredContentViewModel(Logger2(), analytics, StringResources(RuntimeEnvironment.getApplication().resources))
        screen.attachMasterListener(1L, Host(null, listOf(MCMixedResultType.PODCAST)))
        ShadowLooper.idleMainLooper()
        val (hasPreset, options) = screen.selections.value!!
        // hasPreset stays false even though a saved type preselected an option.
        assertEquals(false, hasPreset)
        // The saved PODCAST type selects the option labelled Talks & Podcasts, and no other
        // option.
        assertEquals(listOf("Talks & Podcasts"), options.filter(TagFilter::selected).map { it.name })
        assertEquals(true, screen.canContinue.value)

        // Clearing the only selected option by its label leaves nothing chosen, so continuing is
        // no longer allowed.
        screen.updateSelection("Talks & Podcasts", false)
        ShadowLooper.idleMainLooper()
        assertEquals(false, screen.canContinue.value)
    }
}
