/*
 * Launches the whole program under Robolectric and checks where the splash leaves it: an update
 * prompt, an error dialog, the landing, or the home tabs. The start helper fixes the order of
 * steps. It stores settings with the server URL and an optional token, creates the lazily loaded
 * Application, lets a hook adjust state, then runs the launcher. Remote config sits in the
 * AppRegistry instance, which stays in the process across tests, so stop() overwrites its fetched
 * and activated caches with empty values after each test.
 */
package app.splash

import android.app.AlertDialog
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.VideoCardBinding2
import app.foryou.ForYouFragment
import app.parcel.ScreenType
import com.daltetia.android.R
import com.daltetia.android.screen.home.HomeActivity
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.launchProgram
import com.daltetia.android.screen.home.storeAppSettings
import lg.RemoteConfigProvider
import mg.ConfigValues
import nf.AppRegistry
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import stubs.graphql.StubServer

/** The splash's rules as the program starts: the minimum version, a failed session check, a signed-in user. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SplashRulesTest {
    private val server = StubServer.start(0)

    /** The remote config outlives an app start in the test process: the next start fetches nothing again. */
    @After
    fun stop() {
        server.stop()
        AppRegistry.getInstance().get(RemoteConfigProvider::class.java).getDefault()
            .run { ConfigValues(JSONObject()).let { fetcher.cache.put(it); activatedCache.put(it) } }
    }

    @Test
    fun aBuildBelowTheMinimumVersionShowsTheUpdatePromptAndNoLanding() {
        // No token is passed to storeAppSettings.
        val activity = start(server.url(), token = null) {
            val app = RuntimeEnvironment.getApplication()
            @Suppress("DEPRECATION")
            val versionCode = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
            // What a fetch of the remote config brings; the splash's fetch activates it.
            AppRegistry.getInstance().get(RemoteConfigProvider::class.java).getDefault().fetcher.cache
                .put(ConfigValues(JSONObject(mapOf("min_allowed_version_code" to "${versionCode + 1}"))))
        }

        val splash = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as SplashScreenFragment
        // The update prompt lives in the splash's videoHolder, reached through the binding cast.
        val update = (splash.binding as VideoCardBinding2).videoHolder
        assertTrue(update.buttonFrame.isShown)
        assertEquals("Update required", update.buttonFrame.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("This version of the app is no longer supported. Update to keep going.",
            update.buttonFrame.findViewById<TextView>(R.id.description).text.toString())
        assertEquals("Update", update.button.text.toString())
        // The prompt covers the landing: a tap where "Get started" lies opens no onboarding.
        val getStarted = splash.requireView().findViewById<View>(R.id.sign_up_button)
        // getLocationInWindow fills the array with the button's x and y. The taps below hit its
        // center, at x + width / 2 and y + height / 2.
        val at = IntArray(2).also(getStarted::getLocationInWindow)
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // The events go through the activity's dispatch, so whichever view sits on top at that
            // point receives them, unlike performClick on the button itself.
            activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + getStarted.width / 2f, at[1] + getStarted.height / 2f, 0))
        idle(500)
        assertSame(splash, activity.supportFragmentManager.findFragmentById(R.id.fragment_container))
        // performClick returns true only when a click listener is set.
        assertTrue(update.button.performClick())
        idle(500)
        val store = shadowOf(activity).nextStartedActivity
        // The prompt's button starts a VIEW intent on the store's updates page.
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/updates/", store.dataString)
        // Neither splash goes on to the landing (the welcome page).
        assertEquals(ScreenType.SPLASH, (splash.viewModel as OnboardingViewModel).pageInfo.a)
        assertNotEquals(ScreenType.AUTHENTICATION_WELCOME, activity.splashScreenViewModel.pageInfo.a)
    }

    @Test
    fun aFailedSessionCheckShowsTheErrorDialogWhoseRetryChecksAgain() {
        // A StubServer that is started and stopped at once leaves a URL where nothing answers, so
        // the session check fails.
        val stopped = StubServer.start(0).apply { stop() }.url()
        start(stopped, token = "demo-token")

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Error", shadowOf(dialog).title.toString())
        assertEquals("Something went wrong", shadowOf(dialog).message.toString())
        // The positive button is the dialog's Retry.
        val retry = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals("Retry", retry.text.toString())
        retry.performClick()
        idle(2_000)
        val again = ShadowAlertDialog.getLatestAlertDialog()
        // Retry checks again against the same stopped server, which fails again and shows a new
        // dialog instance.
        assertNotSame(dialog, again)
        assertTrue(again.isShowing)
    }

    /** The refused token's Retry builds the tabs, its Cancel shows the landing: a full-screen landing covers them. */
    @Test
    fun aRefusedTokensRetryThenCancelShowsTheLandingWithoutTabs() {
        val activity = start(server.url(), token = "nope")
        // In the refused token's dialogs, positive is Retry and negative is Cancel.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(2_000)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle(2_000)

        // The tab bar's container has children, so the tabs were built, yet the bottom navigation
        // is not shown.
        assertTrue(activity.findViewById<ViewGroup>(R.id.bottom_nav_container).childCount > 0)
        assertTrue(activity.findViewById<View>(R.id.fragment_container).findViewById<View>(R.id.sign_up_button).isShown)
        assertFalse(activity.binding.bottomNavigation.isShown)
    }

    @Test
    fun aValidTokenLeadsHome() {
        val activity = start(server.url(), token = "demo-token")

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is ForYouFragment)
    }

    /** Stores the app's settings, starts the Application, runs [beforeLaunch], then the launcher. */
    private fun start(baseUrl: String, token: String?, beforeLaunch: () -> Unit = {}): HomeActivity {
        storeAppSettings(baseUrl, token)
        // With LazyApplication on, this call creates the Application, after storeAppSettings and
        // before beforeLaunch and the launcher.
        RuntimeEnvironment.getApplication()
        beforeLaunch()
        return launchProgram()
    }
}
