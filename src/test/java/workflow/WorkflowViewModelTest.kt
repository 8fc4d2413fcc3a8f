/*
 * Drives SelectReferrerViewModel's attachMasterListener against a home host built by newHost. It
 * checks the host's onboarding stack, fragment request and background colour after each batch of
 * attachments. Each batch is followed by idling the main looper, so work queued there has run
 * before the asserts.
 */
package workflow

import app.home.quietAnalytics
import app.home.newHost
import app.home.FragmentRequest
import app.home.MainViewModel
import app.home.NavigationScreen
import app.onboarding.referrer.SelectReferrerViewModel
import app.wrap.StringResources
import com.daltetia.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import ui.Analytics2
import ui.AnalyticsEvent

/** A workflow screen attaching to the home host: the onboarding stack and the window background. */
@RunWith(RobolectricTestRunner::class)
class WorkflowViewModelTest {

    private val analytics = quietAnalytics()

    @Test
    fun theFirstScreenShownRootsTheStackWithoutNavigatingAndOnlySevenAttachmentsPaintTheBackground() {
        val host = newHost(RuntimeEnvironment.getApplication(), analytics)
        val splash = FragmentRequest(NavigationScreen.SPLASH_SCREEN, masterListenerClass = MainViewModel::class.java)
        host.fragmentMovementLiveData.value = splash
        val screen = SelectReferrerViewModel(Logger2(), analytics, StringResources(RuntimeEnvironment.getApplication().resources))

        // The first attachment roots the stack while the splash request is already showing. It
        // leaves that request in place and sets the grey background.
        screen.attachMasterListener(1L, host)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(NavigationScreen.SPLASH_SCREEN), host.onboardingStack.toList())
        assertEquals(splash, host.fragmentMovementLiveData.value)
        assertEquals(R.color.colorGreyWarm, host.colorResLiveData.value)

        repeat(6) { screen.attachMasterListener(it + 2L, host) }
        ShadowLooper.idleMainLooper()
        // Clearing the colour after attachments one to seven shows whether the eighth sets it
        // again. The null that follows means it does not, and the stack still holds one entry.
        host.colorResLiveData.value = null
        screen.attachMasterListener(8L, host)
        ShadowLooper.idleMainLooper()
        assertNull(host.colorResLiveData.value)
        assertEquals(listOf(NavigationScreen.SPLASH_SCREEN), host.onboardingStack.toList())
    }
}
