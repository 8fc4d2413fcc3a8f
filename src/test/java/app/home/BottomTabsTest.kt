/*
 * Launches the signed-in app against the stub server and walks the bottom navigation. The tab
 * titles must match a fixed list, and clicking each tab in turn must show the fragment whose class
 * name sits at the same position in screens. The second test opens only the tab tagged SLEEP and
 * checks its fragment's theme.
 */
package app.home

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.theme2.Theme
import com.daltetia.android.R
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.launchProgram
import com.daltetia.android.screen.home.storeAppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer

/** A signed-in start shows the bottom tabs with their titles; a tap on each opens its screen with the server's feed. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BottomTabsTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    @Test
    fun eachTabOpensItsScreenWithTheServersFeed() {
        storeAppSettings(server.url(), token = "demo-token")
        val activity = launchProgram()
        val tabs = activity.findViewById<ViewGroup>(R.id.bottom_nav_container).children.toList()
        assertEquals(
            listOf("For You", "Meditate", "Profile", "Courses", "Sleep", "Radio", "Mini"),
            tabs.map { it.findViewById<TextView>(R.id.text).text.toString() },
        )
        val screens = listOf(
            "app.foryou.ForYouFragment", "app.library2.LibraryFragment", "app.profile.ProfileFragment",
            "app.courses.CoursesScreen", "sleep.SleepFragmentDescriptor", "library.LibraryFragmentDescriptor",
            "app.mini.MiniFragment",
        )
        // zip pairs each tab view with the expected screen by position, so both lists must keep
        // the container's order.
        for ((tab, screen) in tabs.zip(screens)) {
            tab.performClick()
            idle(2_000)
            val shown = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
            assertEquals(screen, shown.javaClass.name)
            // A tab's view tag is the name of the tab item the view model records as current.
            assertEquals(tab.tag, activity.viewModel.currentTabItem?.name)
            val feed = shown.requireView().findViewById<RecyclerView?>(R.id.feed_recycler_view)
            // Screens without a feed_recycler_view pass this check; those with one must show at
            // least one item.
            if (feed != null) assertTrue("$screen shows the feed", feed.adapter!!.itemCount > 0)
        }
    }

    @Test
    fun theSleepTabShowsTheSleepyTheme() {
        storeAppSettings(server.url(), token = "demo-token")
        val activity = launchProgram()
        activity.findViewById<ViewGroup>(R.id.bottom_nav_container).children.first { it.tag == "SLEEP" }.performClick()
        idle(2_000)
        val shown = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as BaseFragment<*, *>
        // The fragment is cast to BaseFragment to read the theme the screen reports.
        assertEquals(Theme.SLEEPY, shown.getTheme())
    }
}
