package com.daltetia.android.screen.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.home.FragmentTag
import app.login.LoginFragment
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
import java.nio.file.Files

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
        // Nor the tabs: the landing is shown in full.
        assertFalse(activity.binding.bottomNavigation.isShown)
    }

    /** A share kept while signed out opens its sheet over the landing, titled with the share's name; its log-in line opens the login. */
    @Test
    fun aKeptShareOpensItsSheetOverTheLandingUnderItsName() {
        storeAppSettings(server.url())
        val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.daltetia.android-dataDir").resolve("shared_prefs/local_data_store.xml")
        Files.writeString(prefs, Files.readString(prefs).replace("</map>", "<string name=\"share_incoming\">" +
            "{&quot;name&quot;:&quot;Morning Calm&quot;,&quot;redeemCode&quot;:&quot;gift-s1&quot;,&quot;type&quot;:&quot;SINGLE&quot;,&quot;id&quot;:&quot;s1&quot;}</string></map>"))
        val activity = launchProgram()
        idleUntil { activity.supportFragmentManager.findFragmentByTag(FragmentTag.SHARE_INCOMING.name) != null }

        val sheet = activity.supportFragmentManager.findFragmentByTag(FragmentTag.SHARE_INCOMING.name) as DialogFragment
        assertEquals("Share Morning Calm (single)", sheet.requireDialog().findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Share it with someone who would enjoy it.", sheet.requireDialog().findViewById<TextView>(R.id.description).text.toString())
        // Its log-in line opens the login in place of the sheet.
        sheet.requireDialog().findViewById<TextView>(R.id.login_button).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is LoginFragment }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is LoginFragment)
    }
}
