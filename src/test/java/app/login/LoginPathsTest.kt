/*
 * Before each test, openTheLogin stores the app settings with the StubServer URL, launches the
 * program and taps the landing's login button. The helpers type into the fragment shown in
 * R.id.fragment_container, tap a button, and idle until a condition holds. Results are read from
 * the class of that fragment and from the latest AlertDialog through Robolectric's
 * ShadowAlertDialog.
 */
package app.login

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.deeplink.DeepLinkScreen
import app.foryou.ForYouFragment
import app.login.passcode.LoginManualCodeFragment
import app.login2.LoginDeepLinkConfirmFragment
import com.daltetia.android.R
import com.daltetia.android.screen.home.HomeActivity
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.idleUntil
import com.daltetia.android.screen.home.launchProgram
import com.daltetia.android.screen.home.storeAppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import stubs.graphql.StubServer

/**
 * The e-mail login's other paths from the landing: the errors the stand-in answers a malformed and an unknown
 * address with, the link a known one waits for, the code that link's e-mail holds, and the link's own sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginPathsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which is stopped
     * after it.
     */
    private val server = StubServer.start(0)
    private lateinit var home: HomeActivity

    @Before
    fun openTheLogin() {
        storeAppSettings(server.url())
        home = launchProgram()
        tap(home.findViewById(R.id.login_button))
    }

    @After
    fun stopServer() = server.stop()

    /**
     * The !! fails the test when the container holds no fragment.
     */
    private fun shown(): Fragment = home.supportFragmentManager.findFragmentById(R.id.fragment_container)!!

    private fun view(id: Int): View = shown().requireView().findViewById(id)

    /** Taps [view], then lets the app work until [done] holds (the server's answer shown). */
    private fun tap(view: View, done: () -> Boolean = { true }) {
        // Waits a fixed 1.5 s, then idles until done holds. With the default done, which is always
        // true, it returns at once.
        view.performClick()
        idle(1_500)
        idleUntil(done = done)
    }

    private fun logIn(email: String, done: () -> Boolean = { true }) {
        (view(R.id.email) as TextView).text = email
        tap(view(R.id.sign_up_button), done)
    }

    /**
     * Answers false, not throwing, while no dialog has been shown yet.
     */
    private fun dialogShown() = ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true

    /**
     * Needs a dialog to exist; it is called only after a dialog is expected.
     */
    private fun dialogMessage() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    @Test
    fun aMalformedEmailShowsTheAppsOwnError() {
        logIn("not-an-email")

        assertEquals("Please enter a valid email address", dialogMessage())
        assertTrue(shown() is LoginFragment)
    }

    @Test
    fun anUnknownEmailIsNotFoundAndAKnownOneWaitsForItsLink() {
        // The error appears only after the server answers, so the tap waits until a dialog shows.
        logIn("nobody@example.com", ::dialogShown)
        assertEquals("No account was found for this email.", dialogMessage())

        // A known address moves on to the link-confirm screen; the wait ends when that fragment is
        // shown.
        logIn("demo@example.com") { shown() is LoginDeepLinkConfirmFragment }
        // Passing the shown fragment as the assertion message names it if the check fails.
        assertTrue("${shown()}", shown() is LoginDeepLinkConfirmFragment)
        assertEquals("We sent a sign-in link and a code to demo@example.com.", (view(R.id.description) as TextView).text.toString())
    }

    @Test
    fun theManualCodeRefusesAWrongCodeAndLogsInWithTheRightOne() {
        logIn("demo@example.com") { shown() is LoginDeepLinkConfirmFragment }
        // R.id.button on the confirm screen opens manual code entry.
        tap(view(R.id.button))
        assertTrue("${shown()}", shown() is LoginManualCodeFragment)

        (view(R.id.code) as TextView).text = "000000"
        // A wrong code shows a dialog, and the manual-code screen stays shown.
        tap(view(R.id.verify_button), ::dialogShown)
        assertEquals("Incorrect passcode", dialogMessage())
        assertTrue(shown() is LoginManualCodeFragment)

        (view(R.id.code) as TextView).text = "246810"
        // The right code leads to ForYouFragment, which this tap waits for.
        tap(view(R.id.verify_button)) { shown() is ForYouFragment }
        assertTrue("${shown()}", shown() is ForYouFragment)
        // After the login, the signed-in e-mail is stored in the local_data_store preferences.
        assertEquals("demo@example.com", RuntimeEnvironment.getApplication().getSharedPreferences("local_data_store", 0).getString("email", null))
    }

    /** The login link's router reports its sign-in to the host, which ends the login as the login screen does. */
    @Test
    fun aLoginLinksSignInEndsTheLogin() {
        // A deep link that reports no sign-in leaves the login screen in place; the true case
        // below moves on to ForYouFragment.
        home.viewModel.onDeepLinkProcessed(false, DeepLinkScreen.LOGIN)
        idle(500)
        assertTrue(shown() is LoginFragment)

        home.viewModel.onDeepLinkProcessed(true, DeepLinkScreen.LOGIN)
        idleUntil { shown() is ForYouFragment }
        assertTrue("${shown()}", shown() is ForYouFragment)
    }
}
