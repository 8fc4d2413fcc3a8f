package app.home

import app.login.LoginFragment
import com.daltetia.android.R
import com.daltetia.android.screen.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import stubs.graphql.StubServer
import java.nio.file.Files

/** The landing's "log in" asks the host for the login, and the navigation host shows the login screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeNavigationTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    @Test
    fun theLandingsLoginButtonShowsTheLoginScreen() {
        val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.daltetia.android-dataDir")
            .resolve("shared_prefs").resolve("local_data_store.xml")
        Files.createDirectories(prefs.parent)
        Files.writeString(prefs, "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
            "    <string name=\"current_api_base_url\">${server.url()}</string>\n</map>\n")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        activity.findViewById<android.view.View>(R.id.login_button).performClick()
        ShadowLooper.idleMainLooper()

        val shown = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue("shown: $shown", shown is LoginFragment && shown.isAdded)
    }
}
