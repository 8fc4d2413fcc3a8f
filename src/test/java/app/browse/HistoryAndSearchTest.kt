/*
 * Drives the home activity from start against a test server, signed in with a stored server URL
 * and token. One test taps the first home card and waits until the player reports PLAYING. It then
 * polls the server's daily metrics over raw HTTP until the played single shows up, and opens the
 * history link to look for its title. The other test opens the search link, types a query that
 * matches nothing and checks the texts of the last feed row. Every test runs with SDK_INT forced
 * to 33 and real service binding, and each start of the program must come before link or
 * screenTexts.
 */
package app.browse

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.history.HistoryFragment
import com.daltetia.android.R
import com.daltetia.android.screen.home.firstCardList
import com.daltetia.android.screen.home.HomeActivity
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.idleUntil
import com.daltetia.android.screen.home.startProgram
import com.daltetia.android.screen.home.storeAppSettings
import com.daltetia.android.screen.home.texts
import com.daltetia.android.screen.mediaplayerlandscape.MediaPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import player.MediaPlayerFragment
import stubs.graphql.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The history after a single played to its end, and a search that finds nothing, from the program's start signed
 * in as the stand-in's demo user. The device reports API 33 with the engine service bound, as the player's tests play.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HistoryAndSearchTest {
    /**
     * Built with each test instance, so each test talks to its own server, stopped in stopServer.
     */
    private val server = StubServer.start(0)
    /**
     * Set by startProgram inside each test; link and screenTexts read it, so calling them first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var program: ActivityController<HomeActivity>

    /**
     * Runs in the constructor, so both settings are in place before any test starts the program or
     * the player.
     */
    init {
        System.setProperty("robolectric.bindRealServices", "true")
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
    }

    @After
    fun stopServer() {
        server.stop()
        // Sets SDK_INT back to 35 once the test ends, replacing the 33 written in init.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
    }

    /**
     * Hands the URI to the running home activity as a new ACTION_VIEW intent, as a deep link
     * arrives, then idles so the screen change can settle.
     */
    private fun link(uri: String) {
        program.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        idle(3_000)
    }

    /**
     * Collects the texts of the fragment currently in fragment_container, with scrolling on;
     * throws if no fragment is there or its view is not created.
     */
    private fun screenTexts() = texts(program.get().supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView(), scroll = true)

    /** The stand-in's answer to [query] for the demo user. */
    private fun ask(query: String): String {
        // Sends a POST whose JSON body is {"query": ...}, with the query escaped by
        // JSONObject.quote so its inner quotes stay valid JSON, and returns the raw response body
        // as text.
        val connection = URL(server.url()).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "Bearer demo-token")
        connection.outputStream.use { it.write("{\"query\":${org.json.JSONObject.quote(query)}}".toByteArray()) }
        return connection.inputStream.use { String(it.readAllBytes()) }
    }

    @Test
    fun aSinglePlayingShowsInTheHistoryOfItsDay() {
        storeAppSettings(server.url(), "demo-token")
        program = startProgram()
        val home = program.get()
        // The tap makes home start the player activity; Robolectric only records that start, so
        // the player is built below from nextStartedActivity.
        firstCardList(home).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle(500)
        val player = Robolectric.buildActivity(MediaPlayerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idleUntil { player.supportFragmentManager.fragments.any { it is MediaPlayerFragment } }
        val fragment = player.supportFragmentManager.fragments.filterIsInstance<MediaPlayerFragment>().single()
        // Waiting for PLAYING makes sure the session has begun before its events are expected on
        // the server.
        idleUntil { fragment.viewModel.playerStateLiveData.value == app.model3.PlayerState.PLAYING }
        // The session's events reach the stand-in with the app's next batch (30 s).
        val today = LocalDate.now(ZoneOffset.UTC)
        // Today's UTC date is both the query's range and part of the expected id, so only one day
        // is asked for; the 45 000 limit leaves room past the 30 s batch.
        idleUntil(45_000) { "played-$today" in ask("{ userDailyMetrics(startDate: \"$today\", endDate: \"$today\") { playedSingles { id } } }") }

        link("mcom://history")
        // The fragment type is checked right after the link's idle, while the title check waits
        // for the history list to load.
        assertTrue(program.get().supportFragmentManager.findFragmentById(R.id.fragment_container) is HistoryFragment)
        idleUntil { "Morning Calm" in screenTexts() }
        // The message is the full text dump, so a failure shows what the screen held.
        assertTrue(screenTexts().toString(), "Morning Calm" in screenTexts())
    }

    @Test
    fun aSearchWithNoResultsShowsTheEmptyStatesWords() {
        storeAppSettings(server.url(), "demo-token")
        program = startProgram()
        link("mcom://search")
        // "zzqxv" is meant to match nothing, so the feed should end in the empty state.
        program.get().findViewById<EditText>(R.id.search).setText("zzqxv")
        idleUntil { "No results" in screenTexts() }

        val list = program.get().findViewById<RecyclerView>(R.id.feed_recycler_view)
        // The empty-state card is expected as the list's last item, at position itemCount - 1.
        val card = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
        // Order matters: title, hint, then the button's text.
        assertEquals(listOf("No results", "Try searching for something else.", "Notify me"), texts(card))
    }
}
