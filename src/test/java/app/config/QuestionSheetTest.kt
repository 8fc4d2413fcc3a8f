/*
 * Runs home against a test server and checks the question bottom sheet, found by the tag
 * "QUESTION". The first test opens the sheet through the view model; the rest open it through a
 * link whose id parameter names the sheet. shownText walks the dialog's decor view for shown views
 * with an exact text, and clicks go to the parent of the last match. Each answer is followed by a
 * wait for the next question, and then for the sheet to leave the fragment manager. One test reads
 * the answers the server stored for user u1. Another checks that an id with no questions closes
 * the sheet unaided.
 */
package app.config

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.home.FragmentTag
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.idleUntil
import com.daltetia.android.screen.home.launchProgram
import com.daltetia.android.screen.home.startProgram
import com.daltetia.android.screen.home.storeAppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer

/** The question sheet over home shows the server's questions as options (those of the sheet its link names and of the sheets it leads on to); the last answer is submitted and the sheet closes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class QuestionSheetTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    /** The shown views of [root] whose text is [text]. */
    private fun shownText(root: View, text: String): List<View> = when {
        // isShown is false when the view or any ancestor is not visible, or the view is detached,
        // so a hidden subtree is skipped whole.
        !root.isShown -> emptyList()
        root is TextView && root.text.toString() == text -> listOf(root)
        // Depth-first in child order, so last() is the final match in that order.
        root is ViewGroup -> (0 until root.childCount).flatMap { shownText(root.getChildAt(it), text) }
        else -> emptyList()
    }

    @Test
    fun theSheetShowsOptionsAndSubmitsTheAnswers() {
        storeAppSettings(server.url(), "demo-token")
        val activity = launchProgram()
        // Here the sheet is requested directly from the view model, not through a link.
        activity.viewModel.showBottomSheet(FragmentTag.QUESTION)
        // The server's questions fill the sheet.
        idleUntil { (activity.supportFragmentManager.findFragmentByTag("QUESTION") as QuestionSheetBSFragment?)?.dialog?.window?.decorView?.let { shownText(it, "What brings you here?").isNotEmpty() } == true }
        val sheet = activity.supportFragmentManager.findFragmentByTag("QUESTION") as QuestionSheetBSFragment
        val root = sheet.dialog!!.window!!.decorView
        assertTrue(shownText(root, "What brings you here?").isNotEmpty())

        (shownText(root, "Less stress").last().parent as View).performClick()
        // A fixed wait for the next question to be shown.
        idle(1_000)
        assertTrue(shownText(root, "How experienced are you?").isNotEmpty())
        (shownText(root, "More focus").last().parent as View).performClick()
        // `!= true` counts both a missing fragment and one no longer added as closed.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("QUESTION")?.isAdded != true }

        // takeIf treats a fragment still found by tag but not added as closed.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("QUESTION")?.takeIf { it.isAdded })
    }

    // The sheet a link names.

    /** Starts signed in and opens the question sheet's link for the sheet [id]: the home activity's fragments. */
    private fun openSheetLink(id: String): FragmentManager {
        storeAppSettings(server.url(), "demo-token")
        val program = startProgram()
        // The id query parameter names the sheet that should open; the home activity gets the link
        // as a new intent.
        program.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("mcom://selvevex/daily-coach?id=$id")))
        return program.get().supportFragmentManager
    }

    @Test
    fun aLinksSheetIdIsTheSheetThatShows() {
        val fm = openSheetLink("qs2")

        idleUntil { (fm.findFragmentByTag("QUESTION") as QuestionSheetBSFragment?)?.dialog?.window?.decorView?.let { shownText(it, "How experienced are you?").isNotEmpty() } == true }
        val root = (fm.findFragmentByTag("QUESTION") as QuestionSheetBSFragment).dialog!!.window!!.decorView
        assertTrue(shownText(root, "How experienced are you?").isNotEmpty())
        // Opening qs2 starts at its own question; qs1's first question is not shown.
        assertTrue(shownText(root, "What brings you here?").isEmpty())
    }

    @Test
    fun aLinksSheetLeadsOnAndItsAnswersAreSubmitted() {
        val fm = openSheetLink("qs1")

        idleUntil { (fm.findFragmentByTag("QUESTION") as QuestionSheetBSFragment?)?.dialog?.window?.decorView?.let { shownText(it, "What brings you here?").isNotEmpty() } == true }
        val root = (fm.findFragmentByTag("QUESTION") as QuestionSheetBSFragment).dialog!!.window!!.decorView
        (shownText(root, "More focus").last().parent as View).performClick()
        idle(1_000)
        assertTrue(shownText(root, "How experienced are you?").isNotEmpty())
        (shownText(root, "Less stress").last().parent as View).performClick()
        // This waits for the fragment to be gone altogether, which is stricter than the first
        // test's check.
        idleUntil { fm.findFragmentByTag("QUESTION") == null }

        assertNull(fm.findFragmentByTag("QUESTION"))
        // Both answers are stored under the linked sheet's id qs1, in answer order: qs1o2 for the
        // qs1 tap and qs2o1 for the qs2 tap.
        assertEquals(mapOf("qs1" to listOf(mapOf("questionId" to "qs1", "answerValue" to "qs1o2"), mapOf("questionId" to "qs2", "answerValue" to "qs2o1"))),
            server.record("user", "u1")["answers"])
    }

    @Test
    fun aLinkToNoSheetClosesTheSheet() {
        val fm = openSheetLink("qs9")

        // The sheet opens on the link, finds no questions and closes.
        idleUntil { fm.findFragmentByTag("QUESTION") != null }
        idleUntil { fm.findFragmentByTag("QUESTION") == null }
        assertNull(fm.findFragmentByTag("QUESTION"))
    }
}
