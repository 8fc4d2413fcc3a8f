package app.signin

import android.app.Activity
import android.view.View
import app.login.LoginFragment
import com.daltetia.android.R
import com.facebook.internal.CallbackManagerImpl
import com.daltetia.android.screen.home.HomeActivity
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.launchProgram
import com.daltetia.android.screen.home.storeAppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import stubs.graphql.StubServer

/**
 * Google and Facebook sign-in from the login screen: the real SDKs run on the placeholder keys, their sign-in activity
 * ends at once, and its result comes back to the home activity, where the login ends on its own path.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SocialSignInTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    private fun tapOnLogin(button: Int): HomeActivity {
        storeAppSettings(server.url())
        val home = launchProgram()
        home.findViewById<View>(R.id.login_button).performClick()
        idle(1_000)
        home.findViewById<View>(button).performClick()
        idle(1_000)
        return home
    }

    /** Runs the sign-in activity the login started, as the device does, and hands its result back to [home]. */
    private fun returnSignInResult(home: HomeActivity): Int {
        val started = shadowOf(home).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.intent.component!!.className) as Class<Activity>
        val signIn = Robolectric.buildActivity(type, started.intent).setup().get()
        idle(1_000)
        shadowOf(home).receiveResult(started.intent, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)
        idle(1_000)
        return started.requestCode
    }

    @Test
    fun googleSignInFailsWithTheLoginsErrorDialog() {
        val home = tapOnLogin(R.id.google_button)

        assertEquals(SignInFragmentBase.RC_SIGN_IN_GOOGLE, returnSignInResult(home))

        assertEquals("Login failed (100 - UNKNOWN)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.fragment_container) is LoginFragment)
    }

    /** The Facebook login (here it ends cancelled: no Facebook app or browser) hides its progress and shows no error. */
    @Test
    fun facebookSignInCancelledEndsQuietlyOnTheLoginScreen() {
        val home = tapOnLogin(R.id.facebook_login_button)
        assertEquals(true, home.viewModel.progressVisibilityLiveData.value?.show)

        assertEquals(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), returnSignInResult(home))

        assertEquals(false, home.viewModel.progressVisibilityLiveData.value?.show)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.fragment_container) is LoginFragment)
    }
}
