/*
 * Runs the whole app in Robolectric against the StubServer: it signs in with a stored token, opens
 * the profile tab and then the practice reminder, and reads the screen through its visible
 * TextViews. The row, switch and time helpers find a view by its label text and then step up to a
 * parent. Each test starts from openPracticeReminder, changes the days, the switch or the time,
 * and then waits for the resulting text to appear.
 */
package app.notification

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import com.daltetia.android.R
import com.daltetia.android.screen.home.HomeActivity
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.idleUntil
import com.daltetia.android.screen.home.launchProgram
import com.daltetia.android.screen.home.storeAppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import stubs.graphql.StubServer

/** A reminder's settings, opened from the profile: they show the server's setting and save to it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReminderSettingsTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    /**
     * The cases are checked in order: a TextView counts only while shown, a ViewGroup contributes
     * its children's results depth first, and any other view contributes nothing.
     */
    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> if (isShown) listOf(this) else emptyList()
        is ViewGroup -> children.flatMap { it.texts() }.toList()
        else -> emptyList()
    }

    private fun HomeActivity.screen() = findViewById<ViewGroup>(R.id.fragment_container)

    /**
     * The parent of the first visible Practice reminder label is taken as the row holding its
     * switch_view and description; this throws if no such label is shown.
     */
    private fun HomeActivity.practiceRow(): View = screen().texts().first { it.text.toString() == "Practice reminder" }.parent as View

    /** Signs in, opens the profile tab and the practice reminder's settings. */
    private fun openPracticeReminder(): HomeActivity {
        storeAppSettings(server.url(), token = "demo-token")
        val activity = launchProgram()
        // The profile tab is the bottom navigation child whose tag is PROFILE.
        activity.findViewById<ViewGroup>(R.id.bottom_nav_container).children.first { it.tag == "PROFILE" }.performClick()
        // Weekdays at 7.30 AM is the profile's summary of the reminder as the server holds it; the
        // second wait is for the settings screen's 7:30.
        idleUntil { activity.shows("Weekdays at 7.30 AM") }
        activity.practiceRow().performClick()
        idleUntil { activity.shows("7:30") }
        return activity
    }

    private fun HomeActivity.shows(text: String) = screen().texts().any { it.text.toString() == text }

    /**
     * The switch is the first SwitchCompat among the direct children of the Enabled label's
     * parent.
     */
    private fun HomeActivity.enabledSwitch() =
        (screen().texts().first { it.text.toString() == "Enabled" }.parent as ViewGroup).children.filterIsInstance<SwitchCompat>().first()

    @Test
    fun aReminderShowsTheServersSettingAndSavesTheDaysChosen() {
        val activity = openPracticeReminder()
        val shown = activity.screen().texts().map { it.text.toString() }
        assertTrue(shown.toString(), shown.containsAll(listOf("Practice reminder", "7:30", "AM", "Enabled")))
        assertTrue(activity.enabledSwitch().isChecked)

        // The day views are the children of days_radio_group's first child.
        val days = activity.findViewById<ViewGroup>(R.id.days_radio_group).getChildAt(0) as ViewGroup
        // Child 5 adds Saturday to the saved Monday to Friday: index 0 is Monday, so index 5 is
        // the sixth day.
        days.getChildAt(5).performClick()
        activity.findViewById<View>(R.id.set_button).performClick()
        idleUntil { activity.shows("Monday, Tuesday, Wednesday, Thursday, Friday, Saturday at 7.30 AM") }

        val row = activity.practiceRow()
        // The row is looked up again after saving, and its switch must still be on.
        assertTrue(row.findViewById<CompoundButton>(R.id.switch_view).isChecked)
        assertEquals(
            "Monday, Tuesday, Wednesday, Thursday, Friday, Saturday at 7.30 AM",
            row.findViewById<TextView>(R.id.description).text.toString(),
        )
    }

    /** Switching a reminder off saves at once; the profile shows it off and does not write its old state back. */
    @Test
    fun switchingAReminderOffSavesAtOnceAndTheProfileKeepsItOff() {
        val activity = openPracticeReminder()
        // Clicking the checked switch turns it off, and no set_button press follows.
        activity.enabledSwitch().performClick()
        idleUntil { activity.shows("Practice reminder is off") }

        val row = activity.practiceRow()
        assertFalse(row.findViewById<CompoundButton>(R.id.switch_view).isChecked)
        assertEquals("Practice reminder is off", row.findViewById<TextView>(R.id.description).text.toString())
        // After idle(2_000) the row is looked up again instead of reusing row, so the check reads
        // whatever the profile shows after the delay.
        idle(2_000)
        assertFalse(activity.practiceRow().findViewById<CompoundButton>(R.id.switch_view).isChecked)
    }

    /** The time picker opens on the saved minute among its 15-minute steps, and a step picked shows at once. */
    @Test
    fun theTimePickerOpensOnTheSavedMinuteAndAStepPickedShows() {
        val activity = openPracticeReminder()
        var time: View = activity.screen().texts().first { it.text.toString() == "7:30" }
        // The 7:30 TextView may not have a click listener itself, so the loop climbs parents until
        // it finds one that does.
        while (!time.hasOnClickListeners()) time = time.parent as View
        time.performClick()
        idle(500)
        // The picker is found by timePicker inside the latest dialog that Robolectric recorded.
        val picker = ShadowDialog.getLatestDialog().findViewById<TimePicker>(R.id.timePicker)
        // The minute NumberPicker is the platform's own view with id minute, looked up through the
        // system resources.
        val minutes = picker.findViewById<NumberPicker>(Resources.getSystem().getIdentifier("minute", "id", "android"))
        // value is an index into displayedValues, so the label at that index, not the raw value,
        // must read 30.
        assertEquals("30", minutes.displayedValues[minutes.value])

        // Setting minute to 1 picks the second step, which the settings screen then shows as 7:15.
        picker.minute = 1
        idleUntil { activity.shows("7:15") }
    }
}
