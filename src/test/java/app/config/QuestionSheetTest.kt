package app.config

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.home.FragmentTag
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
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer

/** The question sheet over home shows the server's questions as options; the last answer is submitted and the sheet closes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class QuestionSheetTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    /** The shown views of [root] whose text is [text]. */
    private fun shownText(root: View, text: String): List<View> = when {
        !root.isShown -> emptyList()
        root is TextView && root.text.toString() == text -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { shownText(root.getChildAt(it), text) }
        else -> emptyList()
    }

    @Test
    fun theSheetShowsOptionsAndSubmitsTheAnswers() {
        storeAppSettings(server.url(), "demo-token")
        val activity = launchProgram()
        activity.viewModel.showBottomSheet(FragmentTag.QUESTION)
        // The server's questions fill the sheet.
        idleUntil { (activity.supportFragmentManager.findFragmentByTag("QUESTION") as SelveVexBSFragment?)?.dialog?.window?.decorView?.let { shownText(it, "What brings you here?").isNotEmpty() } == true }
        val sheet = activity.supportFragmentManager.findFragmentByTag("QUESTION") as SelveVexBSFragment
        val root = sheet.dialog!!.window!!.decorView
        assertTrue(shownText(root, "What brings you here?").isNotEmpty())

        (shownText(root, "Less stress").last().parent as View).performClick()
        idle(1_000)
        assertTrue(shownText(root, "How experienced are you?").isNotEmpty())
        (shownText(root, "More focus").last().parent as View).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("QUESTION")?.isAdded != true }

        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("QUESTION")?.takeIf { it.isAdded })
    }
}
