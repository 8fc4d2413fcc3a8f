package com.daltetia.android.screen.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daltetia.android.R
import com.daltetia.android.base.MCApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer

/** The program's start as Android does it: the manifest's Application, then its launcher activity. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    @Test
    fun theLauncherStartsUnderTheApplicationAndShowsTheLandingToASignedOutUser() {
        storeAppSettings(server.url())
        assertTrue(RuntimeEnvironment.getApplication() is MCApplication)
        val activity = launchProgram()
        val screen = activity.findViewById<ViewGroup>(R.id.fragment_container)

        val getStarted = screen.findViewById<TextView>(R.id.sign_up_button)
        assertTrue(getStarted.isShown)
        assertEquals("Get started", getStarted.text.toString())
        assertTrue(screen.findViewById<View>(R.id.login_button).isShown)
        // No update prompt, the host's nor the splash's, while the build is not below the minimum version.
        assertFalse(activity.binding.banner.root.isShown)
        assertFalse(screen.findViewById<View>(R.id.button).isShown)
    }
}
