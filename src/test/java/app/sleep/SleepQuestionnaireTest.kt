/*
 * Opens the sleep questionnaire bottom sheet on the launched HomeActivity, with settings stored
 * for a StubServer, and answers it by tapping the text the sheet shows. Each test finds the sheet
 * by its fragment tag and searches its dialog window's decor view with shownText. Taps go to the
 * parent of the last matching TextView, and idleUntil waits for the sheet to fill, to close or to
 * show its error.
 */
package app.sleep

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.home.FragmentTag
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.idleUntil
import com.daltetia.android.screen.home.launchProgram
import com.daltetia.android.screen.home.storeAppSettings
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer

/** The sleep questionnaire over home: the answers ask the server for the recommendation, which closes the sheet. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SleepQuestionnaireTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    /**
     * Collects TextViews whose text equals the given text exactly. isShown is false when the view
     * or any ancestor is not visible, or when the view is detached, so a hidden subtree is skipped
     * whole.
     */
    private fun shownText(root: View, text: String): List<View> = when {
        !root.isShown -> emptyList()
        root is TextView && root.text.toString() == text -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { shownText(root.getChildAt(it), text) }
        else -> emptyList()
    }

    @Test
    fun theAnswersLeadToTheRecommendation() {
        storeAppSettings(server.url(), "demo-token")
        val activity = launchProgram()
        activity.viewModel.showBottomSheet(FragmentTag.QUESTIONNAIRE)
        // The server's questions fill the sheet.
        idleUntil { (activity.supportFragmentManager.findFragmentByTag("QUESTIONNAIRE") as androidx.fragment.app.DialogFragment?)?.dialog?.window?.decorView?.let { shownText(it, "What helps you sleep?").isNotEmpty() } == true }
        val root = activity.supportFragmentManager.findFragmentByTag("QUESTIONNAIRE")!!.let { (it as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView }
        assertTrue(shownText(root, "What helps you sleep?").isNotEmpty())

        (shownText(root, "Sleep meditation").last().parent as View).performClick()
        idle(500)
        (shownText(root, "A calm male voice").last().parent as View).performClick()
        // The wait ends when the fragment is gone or no longer added.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("QUESTIONNAIRE")?.isAdded != true }

        assertNull(activity.supportFragmentManager.findFragmentByTag("QUESTIONNAIRE")?.takeIf { it.isAdded })
    }

    @Test
    fun noRecommendationForTheAnswersShowsTheErrorWithItsRetry() {
        storeAppSettings(server.url(), "demo-token")
        val activity = launchProgram()
        activity.viewModel.showBottomSheet(FragmentTag.QUESTIONNAIRE)
        // The server's questions fill the sheet.
        idleUntil { (activity.supportFragmentManager.findFragmentByTag("QUESTIONNAIRE") as androidx.fragment.app.DialogFragment?)?.dialog?.window?.decorView?.let { shownText(it, "What helps you sleep?").isNotEmpty() } == true }
        val sheet = activity.supportFragmentManager.findFragmentByTag("QUESTIONNAIRE")!!
        val root = (sheet as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView
        // The stand-in has no sleep music.
        (shownText(root, "Sleep music").last().parent as View).performClick()
        // OK text shown in the same sheet marks the error state.
        idleUntil { shownText(root, "OK").isNotEmpty() }

        assertTrue(sheet.isAdded)
        assertTrue(shownText(root, "OK").isNotEmpty())
        // The answers are no longer shown while the error is.
        assertTrue(shownText(root, "Sleep music").isEmpty())
    }
}
