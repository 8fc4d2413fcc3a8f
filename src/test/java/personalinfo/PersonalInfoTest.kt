/*
 * Runs the whole app on Robolectric against a local GraphQL server. Each test stores the server
 * URL and token, launches the home screen, switches to the profile tab and taps through personal
 * info, finding views by id or by visible text. Results are checked on screen and, through stand,
 * by querying the server's saved preferences directly. Every step waits with idle or idleUntil
 * before reading the screen.
 */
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
import app.ui.base.Checkable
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
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer
import zalbenix.TopicPreferenceFragment
import java.net.HttpURLConnection
import java.net.URL

/**
 * Personal info, opened from the profile: it shows the account's names from the server and saves them there; the current
 * focus link opens its topics screen with the topics the account follows; its questions save their answers there.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PersonalInfoTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    private fun HomeActivity.screen() = findViewById<ViewGroup>(R.id.fragment_container)

    /**
     * Collects shown TextViews depth first; hidden ones are left out, so a label on a hidden row
     * is never found.
     */
    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> if (isShown) listOf(this) else emptyList()
        is ViewGroup -> children.flatMap { it.texts() }.toList()
        else -> emptyList()
    }

    /**
     * Clicks the parent row of the label; first throws if no shown text reads Personal info.
     */
    private fun HomeActivity.openPersonalInfo() {
        (screen().texts().first { it.text.toString() == "Personal info" }.parent as View).performClick()
        idle(3_000)
    }

    private fun HomeActivity.field(id: Int) = screen().findViewById<TextView>(id).text.toString()

    /** Asks the stand-in [query] as demo@example.com; its preferences. */
    private fun stand(query: String): JSONObject = (URL(server.url()).openConnection() as HttpURLConnection).run {
        // The query goes out as a JSON body with the same bearer token the app was given, so it
        // reads the account the app saved to.
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        setRequestProperty("Authorization", "Bearer demo-token")
        outputStream.use { it.write(JSONObject().put("query", query).toString().toByteArray()) }
        // getJSONObject throws when data has no preferences, so the query must select them.
        JSONObject(inputStream.bufferedReader().readText()).getJSONObject("data").getJSONObject("preferences")
    }

    /** Opens the question of the summary's field [id], taps its [answers] and then [button] (if any). */
    private fun HomeActivity.answer(id: Int, answers: List<Int>, button: Boolean) {
        screen().findViewById<View>(id).performClick()
        idle(2_000)
        // The question is taken to be the last child fragment of the fragment now in the
        // container.
        val question = supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.fragments.last().requireView()
        // Rows are the Checkable views in depth-first view order, so each index in answers counts
        // options in that order; an index past the last row throws.
        fun rows(v: View): List<View> = if (v is Checkable) listOf(v) else (v as? ViewGroup)?.children?.flatMap { rows(it) }?.toList().orEmpty()
        answers.forEach { rows(question.findViewById(R.id.radio_group))[it].performClick(); idle(1_000) }
        if (button) question.findViewById<View>(R.id.button).performClick()
        idle(3_000)
    }

    private fun signedInProfile(): HomeActivity {
        // The stored settings point the app at this test's server and token before launch, so
        // every screen loads from it.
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

        // The text is set straight on the field, then the save button is pressed; a successful
        // save returns the container to ProfileFragment.
        activity.screen().findViewById<TextView>(R.id.first_name).text = "Dana"
        activity.screen().findViewById<View>(R.id.button).performClick()
        idle(3_000)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is ProfileFragment)

        // Reopening reloads the form, so the edited first name must have been saved, with the last
        // name left as it was.
        activity.openPersonalInfo()
        assertEquals("Dana", activity.field(R.id.first_name))
        assertEquals("User", activity.field(R.id.last_name))
    }

    @Test
    fun aSaveThatFailsShowsTheErrorAndKeepsTheForm() {
        val activity = signedInProfile()
        activity.openPersonalInfo()
        // The server is stopped after the form has loaded, so only the save request fails.
        server.stop()
        activity.screen().findViewById<TextView>(R.id.first_name).text = "Dana"
        activity.screen().findViewById<View>(R.id.button).performClick()
        idle(3_000)

        assertNotNull(activity.viewModel.errorLiveData.value)
        // A failed save leaves the form in place with the user's edit, instead of going back to
        // the profile.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is PersonalInfoParentFragment)
        assertEquals("Dana", activity.field(R.id.first_name))
    }

    @Test
    fun theCurrentFocusLinkShowsTheTopicsTheAccountFollows() {
        storeAppSettings(server.url(), token = "demo-token")
        val program = startProgram()
        // The link goes straight to newIntent on the running program, without passing through the
        // profile screen.
        program.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("mcom://profile_focus")))
        // Collects every fragment and its children recursively, so the topics screen is found at
        // whatever depth it sits.
        fun FragmentManager.all(): List<androidx.fragment.app.Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        fun focus() = program.get().supportFragmentManager.all().filterIsInstance<TopicPreferenceFragment>().firstOrNull()
        // Waits for both the view and at least one checked row before the checked ids are read.
        idleUntil { focus()?.view != null && focus()!!.binding.radioGrid.checkedViews.isNotEmpty() }
        assertEquals(listOf("t1", "t2"), focus()!!.binding.radioGrid.checkedViews.map { (it.getItemText() as UIOBTopicItem).id })
        assertEquals("Save", focus()!!.binding.actionButton.text.toString())
    }

    @Test
    fun theCurrentFocusFieldShowsTheFollowedTopicsTitlesAndTheSavedOnesRightAway() {
        val activity = signedInProfile()
        activity.openPersonalInfo()
        // The field joins the followed topics' titles with a comma and a space.
        assertEquals("Sleep, Stress", activity.field(R.id.current_focus))
        // Tapping row 0 and saving leaves only Stress followed.
        activity.answer(R.id.current_focus, listOf(0), true)
        activity.onBackPressed()
        idle(3_000)
        // The field is read on return without reopening personal info.
        assertEquals("Stress", activity.field(R.id.current_focus))
    }

    @Test
    fun eachQuestionAnsweredInPersonalInfoIsSavedAndShown() {
        val activity = signedInProfile()
        activity.openPersonalInfo()
        // The single-choice questions are answered with button false and still reach the server,
        // so the tap alone saves them; preferred content is saved with its button.
        activity.answer(R.id.life_stage, listOf(1), false)
        activity.answer(R.id.preferred_content, listOf(1), true)
        activity.answer(R.id.meditation_experience, listOf(1), false)
        activity.answer(R.id.gender, listOf(1), false)
        activity.answer(R.id.career, listOf(5), false)
        val saved = stand("{ preferences { age { lower upper } preferredContent experience gender workStage } }")
        assertEquals("{\"lower\":26,\"upper\":35}", saved.getJSONObject("age").toString())
        assertEquals("[\"GUIDED\",\"MOMENT\"]", saved.getJSONArray("preferredContent").toString())
        assertEquals(listOf("TRIED", "FEMALE", "RETIRED"), listOf("experience", "gender", "workStage").map { saved.getString(it) })
        // The summary fields show the localized labels of the saved answers, and preferred content
        // joins its labels with a comma and a space.
        assertEquals(listOf(R.string.age_26_35, R.string.tried_before, R.string.female, R.string.retired).map { activity.getString(it) },
            listOf(R.id.life_stage, R.id.meditation_experience, R.id.gender, R.id.career).map { activity.field(it) })
        assertEquals("Guided, Moment", activity.field(R.id.preferred_content))
    }
}
