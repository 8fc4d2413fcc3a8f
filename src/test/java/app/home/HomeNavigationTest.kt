/*
 * Drives HomeActivity under Robolectric against the stub server. Signed out, the activity is built
 * directly and its login button must bring a LoginFragment into the fragment container. Signed in
 * through launchProgram, the first screen is ForYouFragment, and Back there finishes the activity.
 */
package app.home

import app.login.LoginFragment
import com.daltetia.android.R
import app.foryou.ForYouFragment
import com.daltetia.android.screen.home.HomeActivity
import com.daltetia.android.screen.home.launchProgram
import com.daltetia.android.screen.home.storeAppSettings
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import stubs.graphql.StubServer

/** The landing's "log in" asks the host for the login, and the navigation host shows the login screen; Back on the root tab leaves the app. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeNavigationTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    @Test
    fun theLandingsLoginButtonShowsTheLoginScreen() {
        storeAppSettings(server.url())
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        activity.findViewById<android.view.View>(R.id.login_button).performClick()
        // Runs the navigation posted to the main looper before the container is read.
        ShadowLooper.idleMainLooper()

        val shown = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue("shown: $shown", shown is LoginFragment && shown.isAdded)
    }

    @Test
    fun backOnTheRootForYouLeavesTheApp() {
        storeAppSettings(server.url(), "demo-token")
        val activity = launchProgram()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is ForYouFragment)

        // Back on the root tab must finish the activity once the posted work has run.
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()

        assertTrue(activity.isFinishing)
    }
}
