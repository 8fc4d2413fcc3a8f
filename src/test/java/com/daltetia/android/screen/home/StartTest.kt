package com.daltetia.android.screen.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daltetia.android.R
import com.daltetia.android.base.MCApplication
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.util.concurrent.TimeUnit

/** The program's start as Android does it: the manifest's Application, then its launcher activity. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    @Test
    fun theLauncherStartsUnderTheApplicationAndShowsTheLandingToASignedOutUser() {
        val screen = start(token = null)

        val getStarted = screen.findViewById<TextView>(R.id.sign_up_button)
        assertTrue(getStarted.isShown)
        assertEquals("Get started", getStarted.text.toString())
        assertTrue(screen.findViewById<View>(R.id.login_button).isShown)
    }

    /** Stores the app's settings as the app keeps them, starts the program and lets the splash finish. */
    private fun start(token: String?): ViewGroup {
        val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.daltetia.android-dataDir")
            .resolve("shared_prefs").resolve("local_data_store.xml")
        Files.createDirectories(prefs.parent)
        Files.writeString(prefs, "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
            "    <string name=\"current_api_base_url\">${server.url()}</string>\n" +
            (token?.let { "    <string name=\"token\">$it</string>\n" } ?: "") + "</map>\n")
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MCApplication)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(HomeActivity::class.java, launch).setup().get()
        val until = System.currentTimeMillis() + 8_000
        while (System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        return activity.findViewById(R.id.fragment_container)
    }
}
