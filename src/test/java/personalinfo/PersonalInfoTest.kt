package personalinfo

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import app.items2.UIOBTopicItem
import app.profile.ProfileFragment
import com.daltetia.android.R
import com.daltetia.android.screen.home.HomeActivity
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.idleUntil
import com.daltetia.android.screen.home.launchProgram
import com.daltetia.android.screen.home.startProgram
import com.daltetia.android.screen.home.storeAppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer
import zalbenix.ZalbeNixFragment

/**
 * Personal info, opened from the profile: it shows the account's names from the server and saves them there; the current
 * focus link opens its topics screen with the topics the account follows.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PersonalInfoTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    private fun HomeActivity.screen() = findViewById<ViewGroup>(R.id.fragment_container)

    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> if (isShown) listOf(this) else emptyList()
        is ViewGroup -> children.flatMap { it.texts() }.toList()
        else -> emptyList()
    }

    private fun HomeActivity.openPersonalInfo() {
        (screen().texts().first { it.text.toString() == "Personal info" }.parent as View).performClick()
        idle(3_000)
    }

    private fun HomeActivity.field(id: Int) = screen().findViewById<TextView>(id).text.toString()

    private fun signedInProfile(): HomeActivity {
        storeAppSettings(server.url(), token = "demo-token")
        val activity = launchProgram()
        activity.findViewById<ViewGroup>(R.id.bottom_nav_container).children.first { it.tag == "PROFILE" }.performClick()
        idle(2_000)
        return activity
    }

    @Test
    fun personalInfoShowsTheAccountsNamesAndSavesThem() {
        val activity = signedInProfile()
        activity.openPersonalInfo()
        assertEquals(listOf("Demo", "User", "demo@example.com"), listOf(R.id.first_name, R.id.last_name, R.id.email).map { activity.field(it) })

        activity.screen().findViewById<TextView>(R.id.first_name).text = "Dana"
        activity.screen().findViewById<View>(R.id.button).performClick()
        idle(3_000)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is ProfileFragment)

        activity.openPersonalInfo()
        assertEquals("Dana", activity.field(R.id.first_name))
        assertEquals("User", activity.field(R.id.last_name))
    }

    @Test
    fun aSaveThatFailsShowsTheErrorAndKeepsTheForm() {
        val activity = signedInProfile()
        activity.openPersonalInfo()
        server.stop()
        activity.screen().findViewById<TextView>(R.id.first_name).text = "Dana"
        activity.screen().findViewById<View>(R.id.button).performClick()
        idle(3_000)

        assertNotNull(activity.viewModel.errorLiveData.value)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is PersonalInfoParentFragment)
        assertEquals("Dana", activity.field(R.id.first_name))
    }

    @Test
    fun theCurrentFocusLinkShowsTheTopicsTheAccountFollows() {
        storeAppSettings(server.url(), token = "demo-token")
        val program = startProgram()
        program.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("mcom://profile_focus")))
        fun FragmentManager.all(): List<androidx.fragment.app.Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        fun focus() = program.get().supportFragmentManager.all().filterIsInstance<ZalbeNixFragment>().firstOrNull()
        idleUntil { focus()?.view != null && focus()!!.binding.radioGrid.checkedViews.isNotEmpty() }
        assertEquals(listOf("t1", "t2"), focus()!!.binding.radioGrid.checkedViews.map { (it.getItemText() as UIOBTopicItem).id })
    }
}
