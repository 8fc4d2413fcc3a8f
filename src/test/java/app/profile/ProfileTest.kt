/*
 * Launches the whole HomeActivity against a stub GraphQL server with stored settings and a token,
 * then opens the profile tab by clicking the bottom-nav child tagged PROFILE. openProfile waits
 * until a reminder text from the server is on screen. The row and allTexts helpers find rows by
 * their visible label. One test checks the switch states, the presence of the account rows and
 * that logout lands on the sign-up/login screen with an empty bottom nav. The other clicks rows
 * and checks the browser intents, the deep link, the guest pass screen and the personal info
 * fragment.
 */
package app.profile

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.daltetia.android.R
import com.daltetia.android.screen.home.HomeActivity
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.idleUntil
import com.daltetia.android.screen.home.launchProgram
import com.daltetia.android.screen.home.storeAppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer

/** The profile tab as a signed-in user sees it: its rows, the server's reminders, what each row opens (the guest passes with the server's count), and logout. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    private fun openProfile(): HomeActivity {
        storeAppSettings(server.url(), token = "demo-token")
        val activity = launchProgram()
        // first throws NoSuchElementException if no nav child has the PROFILE tag.
        activity.findViewById<ViewGroup>(R.id.bottom_nav_container).children.first { it.tag == "PROFILE" }.performClick()
        // The server's reminders fill the rows.
        idleUntil { activity.findViewById<ViewGroup>(R.id.fragment_container).allTexts().any { it.text.toString() == "Weekdays at 7.30 AM" } }
        return activity
    }

    /**
     * Takes the first shown TextView whose text equals the label exactly and returns its direct
     * parent as the row; if the label is missing, first throws.
     */
    private fun HomeActivity.row(label: String): View =
        (findViewById<ViewGroup>(R.id.fragment_container).allTexts().first { it.text.toString() == label }.parent as View)

    /**
     * Depth-first walk. Only TextViews whose isShown is true are kept, which needs the view and
     * every ancestor to be visible and attached. CompoundButton extends TextView, so a shown
     * switch with text is collected too.
     */
    private fun View.allTexts(): List<TextView> = when (this) {
        is TextView -> if (isShown) listOf(this) else emptyList()
        is ViewGroup -> children.flatMap { it.allTexts() }.toList()
        else -> emptyList()
    }

    @Test
    fun theProfileShowsTheAccountRowsAndTheServersRemindersAndLogoutReturnsToTheLanding() {
        val activity = openProfile()
        val practice = activity.row("Practice reminder")
        assertTrue(practice.findViewById<CompoundButton>(R.id.switch_view).isChecked)
        assertEquals("Weekdays at 7.30 AM", practice.findViewById<TextView>(R.id.description).text.toString())
        // Product updates must be off, unlike Practice reminder.
        assertTrue(!activity.row("Product updates").findViewById<CompoundButton>(R.id.switch_view).isChecked)
        // row throws when a label is absent, so this line serves as the presence check for each
        // one.
        listOf("Personal info", "Guest passes", "Theme", "Offline Library").forEach { activity.row(it) }

        activity.findViewById<View>(R.id.logout_button).performClick()
        // Both conditions must hold at once: the login button is shown and the bottom nav has no
        // children left.
        idleUntil { activity.findViewById<View>(R.id.login_button)?.isShown == true && activity.findViewById<ViewGroup>(R.id.bottom_nav_container).childCount == 0 }
        assertTrue(activity.findViewById<View>(R.id.sign_up_button).isShown)
        assertTrue(activity.findViewById<View>(R.id.login_button).isShown)
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.bottom_nav_container).childCount)
    }

    @Test
    fun eachRowOpensWhatItsLabelSays() {
        val activity = openProfile()
        activity.row("Privacy Policy").performClick()
        idle(300)
        // nextStartedActivity removes the intent it returns from Robolectric's queue, so each
        // check sees the intent from the click just before it.
        assertEquals("https://www.calmapp.example/privacy-policy", shadowOf(activity).nextStartedActivity.dataString)
        activity.row("Terms of use").performClick()
        idle(300)
        assertEquals("https://www.calmapp.example/terms-conditions", shadowOf(activity).nextStartedActivity.dataString)
        activity.row("Contact us").performClick()
        idle(300)
        // Contact us starts no activity; it publishes its link on the activity view model's
        // deepLinkLiveData instead.
        assertEquals("mcom://support", activity.viewModel.deepLinkLiveData.value)
        activity.row("Guest passes").performClick()
        idleUntil { activity.findViewById<ViewGroup>(R.id.fragment_container).allTexts().any { it.text.toString() == "0 guest passes sent" } }
        val pass = activity.findViewById<ViewGroup>(R.id.fragment_container).allTexts().map { it.text.toString() }
        // pass.toString() is the failure message, so a failing run prints every visible text.
        assertTrue(pass.toString(), pass.containsAll(listOf("Share a guest pass", "0 guest passes sent")))
        // Going back returns to the profile so that the Personal info row can be found again.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(500)
        activity.row("Personal info").performClick()
        idle(1_000)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is personalinfo.PersonalInfoParentFragment)
    }
}
