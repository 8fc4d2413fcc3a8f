package app.bundle

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.startProgram
import com.daltetia.android.screen.home.storeAppSettings
import com.daltetia.android.screen.mediaplayerlandscape.MediaPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer

/** A bundle's single, tapped in its list, plays (its selection is tracked with the single's type). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BundleSingleTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until [done] gives a value (at most a minute). */
    private fun <T> until(done: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            done()?.let { return it }
            idle(200)
        }
        return done()!!
    }

    private fun shows(view: View, text: String): Boolean =
        (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

    @Test
    fun aBundlesSingleTappedInItsListPlays() {
        storeAppSettings(server.url(), "demo-token")
        val program = startProgram()
        // A shared bundle's link opens the bundle screen: the teacher bundle b6 lists the free single s1.
        program.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("mcom://course_share/bundle/b6")))
        val row = until {
            program.get().supportFragmentManager.fragments.filterIsInstance<BundleFragment>().firstOrNull()?.binding?.recyclerView?.let { list ->
                // Under the bundle's header the row may lie below the screen: scroll down to it, as a user does.
                (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { shows(it, "Morning Calm") }
                    ?: null.also { list.scrollBy(0, list.height / 2) }
            }
        }
        row.performClick()

        val started = until { shadowOf(program.get()).nextStartedActivity }
        assertEquals(MediaPlayerActivity::class.java.name, started.component!!.className)
    }
}
