package app.home

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.login.LoginFragment
import com.daltetia.android.base.MCApplication
import com.daltetia.android.screen.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.graphql.StubServer

/** The landing's "I have an account" asks the host for the login, and the navigation host shows the login screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MCApplication::class)
class HomeNavigationTest {
    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theLandingLoginButtonShowsTheLoginScreen() {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("local_data_store", Context.MODE_PRIVATE)
            .edit().putString("current_api_base_url", server.url()).commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        activity.binding.alreadyHaveAccountText.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentByTag(NavigationScreen.LOGIN.name) is LoginFragment)
    }
}
