package app.home

import android.content.pm.ActivityInfo
import app.model.notification.NotificationType
import app.onboarding.referrer.UserReferrer
import profile.PersonalInfoSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ui.Analytics2
import ui.AnalyticsEvent

/** The home host: a screen it opens finds its arguments by the id it was opened with. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    private val analytics = object : Analytics2 {
        override val currentPageId: String? = null
        override val currentPageName: String? = null
        override val scope: CoroutineScope = MainScope()
        override fun trackEvent(event: AnalyticsEvent, properties: Map<String, *>?, immediate: Boolean) = Unit
        override suspend fun sendScreenView(properties: Map<String, Any>, pageName: String) = Unit
        override fun identifyUser(id: String, email: String?, name: String?, properties: List<String>?) = Unit
        override val anonymousId = ""
        override fun getAppsFlyerData() = io.reactivex.rxjava3.core.Single.never<String>()
        override fun getAppsFlyerId() = io.reactivex.rxjava3.core.Single.never<String>()
        override fun trackButtonTapped(pageId: String, pageVersion: String?, buttonText: String, buttonId: String) = Unit
    }

    @Test
    fun theReminderScreenReadsTheTypeItWasOpenedForUntilTheHostDropsIt() {
        val host = MainViewModel(Logger2(), analytics)
        host.openNotificationSettings(NotificationType.SLEEP_REMINDER)
        ShadowLooper.idleMainLooper()
        val request = host.fragmentMovementLiveData.value!!
        assertEquals(NavigationScreen.PROFILE_NOTIFICATIONS, request.fragmentType)
        assertEquals(NotificationType.SLEEP_REMINDER, host.getProperty(request.createdAt, "notification_id"))
        assertNull(host.getProperty(request.createdAt + 1, "notification_id"))

        host.removePendingArgument(request.createdAt, "notification_id")
        assertNull(host.getProperty(request.createdAt, "notification_id"))
    }

    @Test
    fun skippingTheOptionalQuestionsGoesOnToCuratingWithTheReferrerKept() {
        val host = MainViewModel(Logger2(), analytics)
        host.onboardingState.referrer = UserReferrer.PODCAST
        host.showTopicSelection(true)
        ShadowLooper.idleMainLooper()
        assertEquals(NavigationScreen.SELECT_TOPIC, host.fragmentMovementLiveData.value!!.fragmentType)
        host.showTopicSelection(false)
        ShadowLooper.idleMainLooper()
        assertEquals(NavigationScreen.CURATING, host.fragmentMovementLiveData.value!!.fragmentType)
        assertEquals(UserReferrer.PODCAST, host.onboardingState.referrer)
    }

    @Test
    fun theAccountOpensOnThePersonalInfoSummary() {
        val host = MainViewModel(Logger2(), analytics)
        host.openAccount()
        ShadowLooper.idleMainLooper()
        val request = host.fragmentMovementLiveData.value!!
        assertEquals(NavigationScreen.PERSONAL_INFO, request.fragmentType)
        assertEquals(PersonalInfoSection.PERSONAL_INFO_SUMMARY, host.getProperty(request.createdAt, "personal_info_section"))
    }

    @Test
    fun theRatingPromptTurnsTheWindowFirstAndTheEndClosesThePlayer() {
        val host = MainViewModel(Logger2(), analytics)
        host.showPrompt(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        host.showEnd()
        ShadowLooper.idleMainLooper()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.requestedOrientationLiveData.value)
        assertTrue(host.popBackStackLiveData.value == Unit)
    }

    @Test
    fun backClosesTheTopScreenUntilOnlyTheFirstIsLeft() {
        val host = MainViewModel(Logger2(), analytics)
        host.navigateToHome()
        host.openHistory()
        assertTrue(host.onBackPressed())
        assertEquals(NavigationScreen.FOR_YOU, host.viewStack.peek().request!!.fragmentType)
        assertEquals(false, host.onBackPressed())
    }
}
