/*
 * Launches the full app against a StubServer, opens the profile tab, and taps the row that holds
 * the text "Theme". It then checks the picker's option labels and checked states, picks the third
 * option, and checks that the selection moves and the activity's theme provider reports Dark. The
 * texts helper collects TextViews depth-first for finding labels.
 */
package themepicker

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.ui.base.Checkable
import com.daltetia.android.R
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.launchProgram
import com.daltetia.android.screen.home.storeAppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer
import app.theme2.Theme

/** The profile's Theme row opens the picker with the themes listed and the stored one checked; a pick is saved and the app follows it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ThemePickerTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    @Test
    fun theThemeRowListsTheThemesAndAPickIsSavedAndApplied() {
        storeAppSettings(server.url(), token = "demo-token")
        val activity = launchProgram()
        // first throws NoSuchElementException if no bottom-nav child has the tag "PROFILE".
        activity.findViewById<ViewGroup>(R.id.bottom_nav_container).children.first { it.tag == "PROFILE" }.performClick()
        idle(2_000)
        val screen = activity.findViewById<ViewGroup>(R.id.fragment_container)
        (screen.texts().first { it.text.toString() == "Theme" }.parent as View).performClick()
        idle(1_000)

        // The options are the children of the radio group's first child, not of the radio group
        // itself.
        val options = (activity.findViewById<ViewGroup>(R.id.radio_group).getChildAt(0) as ViewGroup).children.toList()
        // single() requires each option to contain exactly one TextView.
        assertEquals(listOf("System default", "Light", "Dark"), options.map { it.texts().single().text.toString() })
        assertEquals(listOf(true, false, false), options.map { (it as Checkable).isChecked() })
        // Index 2 is the "Dark" option, per the labels asserted above.
        options[2].performClick()
        idle(1_000)
        assertEquals(listOf(false, false, true), options.map { (it as Checkable).isChecked() })
        assertEquals(Theme.Dark, activity.themeProvider.themeFlow.value?.first)
    }

    /**
     * Children are visited in order and their results concatenated, so the labels come out in
     * layout order; a view that is neither a TextView nor a ViewGroup adds nothing.
     */
    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> children.flatMap { it.texts() }.toList()
        else -> emptyList()
    }
}
