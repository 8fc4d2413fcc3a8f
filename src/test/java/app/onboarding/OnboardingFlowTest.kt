/*
 * Runs the onboarding end to end in Robolectric as a new user, from the landing's sign-up button
 * to For You, checking which fragment shows at each step. The current screen is whatever
 * fragment_container holds, answers are the Checkable views under radio_group picked by index, and
 * every tap idles 1.5 s so the next screen is in place. At the end the test reads the token the
 * app saved and queries the StubServer directly with it, checking the answers and the first name
 * the server received.
 */
package app.onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.compat.CuratingFragment
import app.foryou.ForYouFragment
import app.onboarding.topics.SelectTopicFragment
import app.progress.GenericOnBoardingFragment
import app.ui.base.Checkable
import com.daltetia.android.R
import com.daltetia.android.screen.home.HomeActivity
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.launchProgram
import com.daltetia.android.screen.home.storeAppSettings
import onboarding.OptionalOnboardingFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * "Get started" from the landing, as a new user: the optional onboarding, the topics, the question steps, curating
 * (which signs the guest up with the answers), the first name and the onboarding ending, then For You.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingFlowTest {
    private val server = StubServer.start(0)

    @After
    fun stopServer() = server.stop()

    /**
     * Set by the test before any helper runs; shown and viewOf both read it.
     */
    private lateinit var home: HomeActivity

    private fun shown(): Fragment? = home.supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun tap(view: View) {
        view.performClick()
        idle(1_500)
    }

    /** Taps the [index]th answer (or topic) of the screen showing. */
    private fun answer(index: Int) {
        // Collects Checkable views depth first under radio_group and does not look inside a
        // Checkable. index counts in that order, and an index past the end throws.
        val rows = mutableListOf<View>()
        fun collect(v: View) {
            if (v is Checkable) rows.add(v) else if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(shown()!!.requireView().findViewById(R.id.radio_group))
        tap(rows[index])
    }

    private fun viewOf(id: Int): View = shown()!!.requireView().findViewById(id)

    /** Asks the stand-in [query] as the user of [token]; its data. */
    private fun stubQuery(token: String, query: String): JSONObject {
        // Talks to server.url() directly, outside the app's client, as a plain HTTP POST.
        val connection = URL(server.url()).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "Bearer $token")
        // The JSON body is written and closed before inputStream is read; only that read sends the
        // request and waits for the reply.
        connection.outputStream.use { it.write(JSONObject().put("query", query).toString().toByteArray()) }
        // Returns only the data object; a reply without data throws a JSONException.
        return JSONObject(connection.inputStream.bufferedReader().readText()).getJSONObject("data")
    }

    @Test
    fun getStartedLeadsThroughTheOnboardingToForYouWithTheAnswersSent() {
        // No token is passed, so the app starts signed out.
        storeAppSettings(server.url())
        home = launchProgram()

        tap(home.findViewById(R.id.sign_up_button))
        assertTrue("${shown()}", shown() is OptionalOnboardingFragment)
        answer(0)
        assertTrue("${shown()}", shown() is SelectTopicFragment)
        assertEquals("Next", (viewOf(R.id.button) as TextView).text.toString())
        // Picks the first topic, which enables the button; that single topic is the one
        // followingTags entry checked at the end.
        answer(0)
        assertTrue(viewOf(R.id.button).isEnabled)
        tap(viewOf(R.id.button))
        val steps = mutableListOf<String>()
        // Each step's fragment name is recorded before it is answered. The indexes 0, 3, 0, 0
        // answer experience, age, gender and career in turn, so index 3 of the age list becomes
        // the range 46 to 55.
        listOf(0, 3, 0, 0).forEach {
            steps.add(shown()!!.javaClass.simpleName)
            answer(it)
        }
        steps.add(shown()!!.javaClass.simpleName)
        // The time step is answered with the morning button, which the server receives as MORNING.
        tap(viewOf(R.id.morning))
        steps.add(shown()!!.javaClass.simpleName)
        // Rows 1 and 6 are both picked on the content step before its button is tapped.
        answer(1)
        answer(6)
        tap(viewOf(R.id.button))
        steps.add(shown()!!.javaClass.simpleName)
        // Picking the referrer's first row leads straight to curating, with no button tap.
        answer(0)
        assertEquals(
            listOf("SelectMeditationExperienceFragment", "SelectAgeRangeFragment", "SelectGenderFragment",
                "CareerSelectionFragment", "SelectTimeFragment", "PreferredContentFragment", "SelectReferrerFragment"),
            steps,
        )
        assertTrue("${shown()}", shown() is CuratingFragment)
        // Curating gets 3 s more before its next button is tapped.
        idle(3_000)
        tap(viewOf(R.id.next_button))
        // The first name is set directly on the name field before the second next tap.
        shown()!!.requireView().findViewById<TextView>(R.id.name).text = "Ada"
        tap(viewOf(R.id.next_button))
        assertTrue("${shown()}", shown() is GenericOnBoardingFragment)
        assertEquals("You're all set", viewOf(R.id.title).let { (it as TextView).text.toString() })
        tap(viewOf(R.id.start_later))
        assertTrue("${shown()}", shown() is ForYouFragment)

        // The guest curating signed up holds the answers (46-55, Daily Guidance with Talks & Podcasts, else the first of
        // each list) and the name.
        val token = RuntimeEnvironment.getApplication().getSharedPreferences("local_data_store", 0).getString("token", null)
        // The token the app saved under token in the local_data_store preferences is sent as the
        // bearer; the !! fails the test if curating saved none.
        val answers = stubQuery(token!!, "{ preferences { experience gender workStage practiceTimeOfDay referrer followingTags { id } age { lower upper } preferredContent } session { user { firstName } } }")
        val preferences = answers.getJSONObject("preferences")
        assertEquals("NEVER", preferences.getString("experience"))
        assertEquals("MALE", preferences.getString("gender"))
        assertEquals("FULL_TIME", preferences.getString("workStage"))
        assertEquals("MORNING", preferences.getString("practiceTimeOfDay"))
        assertEquals("SOCIAL_MEDIA_AD", preferences.getString("referrer"))
        assertEquals(1, preferences.getJSONArray("followingTags").length())
        // The age range is compared as JSON text, so the key order, lower then upper, matters.
        assertEquals("{\"lower\":46,\"upper\":55}", preferences.getJSONObject("age").toString())
        assertEquals("[\"MOMENT\",\"TALK\",\"PODCAST\"]", preferences.getJSONArray("preferredContent").toString())
        assertEquals("Ada", answers.getJSONObject("session").getJSONObject("user").getString("firstName"))
    }
}
