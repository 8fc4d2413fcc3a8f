/*
 * Drives the whole app under Robolectric in the first test. It launches home with the StubServer's
 * settings, opens the first card, plays it in MediaPlayerActivity, fast-forwards to the end and
 * presses finish, then picks five stars on the rating sheet. It checks the result through a raw
 * GraphQL POST, the server record and the player's view model. The second test only builds a
 * RatingLayout. The init block sets a system property and SDK_INT before every test, and
 * stopServer stops the server and resets SDK_INT afterwards.
 */
package rating

import android.app.Activity
import android.view.View
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.daltetia.android.R
import com.daltetia.android.screen.home.firstCardList
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.launchProgram
import com.daltetia.android.screen.home.storeAppSettings
import com.daltetia.android.screen.mediaplayerlandscape.MediaPlayerActivity
import com.daltetia.android.uicomponent.rating.RatingLayout
import android.os.Build
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import player.MediaPlayerFragment
import stubs.graphql.StubServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * After a single played to its end the player's host shows the rating sheet; the stars reach the server and five ask
 * for the store review. On a device reporting API 33 with the engine service bound, as the player's own test plays (PlayerJobsTest).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RatingSheetTest {
    private val server = StubServer.start(0)

    init {
        // Set while the test instance is built, so it is already in place when launchProgram
        // starts the app.
        System.setProperty("robolectric.bindRealServices", "true")
        // SDK_INT is a static field, so every read of Build.VERSION.SDK_INT in this JVM sees 33
        // until the @After method changes it.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
    }

    @After
    fun stopServer() {
        server.stop()
        // After each test SDK_INT is put at 35, so later code in the same JVM does not keep seeing
        // 33.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
    }

    /** The stand-in's answer to [query] for the demo user. */
    private fun ask(query: String): String {
        // Each ask opens a new connection and sends one POST.
        val connection = URL(server.url()).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "Bearer demo-token")
        // JSONObject.quote escapes the query and wraps it in quotes, so the inner quotes around s1
        // become \" and the body stays valid JSON.
        connection.outputStream.use { it.write("{\"query\":${org.json.JSONObject.quote(query)}}".toByteArray()) }
        // If the response is not a success, reading inputStream throws IOException, which fails
        // the test at this call.
        return connection.inputStream.use { String(it.readAllBytes()) }
    }

    private fun idleUntil(millis: Long = 10_000, done: () -> Boolean) {
        // The loop calls idle(20) until done() is true or the deadline passes. A timeout returns
        // quietly, so it only shows up in a later null check, cast or assertion.
        val until = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < until) idle(20)
    }

    @Test
    fun fiveStarsAfterASingleAreSentAndAskForTheReview() {
        storeAppSettings(server.url(), "demo-token")
        val home: Activity = launchProgram()
        // The !! fails the test if no view holder is bound at position 0 yet.
        firstCardList(home).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle(500)
        // Robolectric only records the intent the click started; the player activity is built by
        // hand from that intent and taken through setup.
        val player = Robolectric.buildActivity(MediaPlayerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idleUntil { player.supportFragmentManager.fragments.any { it is MediaPlayerFragment } }
        val fragment = player.supportFragmentManager.fragments.filterIsInstance<MediaPlayerFragment>().single()
        // Playback must reach PLAYING before the engine is read and fast-forward is pressed.
        idleUntil { fragment.viewModel.playerStateLiveData.value == app.model3.PlayerState.PLAYING }
        val engine = fragment.binding.playerView.player!!
        player.findViewById<View>(R.id.exo_ffwd).performClick()
        idleUntil { engine.playbackState == Player.STATE_ENDED }
        idle(500)
        player.findViewById<View>(R.id.finish_button).performClick()
        // The sheet is found by the tag "RATING", both here and below.
        idleUntil { player.supportFragmentManager.findFragmentByTag("RATING") != null }

        val sheet = player.supportFragmentManager.findFragmentByTag("RATING") as RatingBottomSheetFragment
        sheet.dialog!!.findViewById<View>(R.id.five_star).performClick()
        // The stars are sent asynchronously, so the server is polled until the substring
        // "total":11 shows up in its answer.
        idleUntil { "\"total\":11" in ask("{ single(id: \"s1\") { ratings { total } } }") }
        idle(500)

        // The starting data holds ten ratings of s1: the five stars are the eleventh, in the user's record.
        assertEquals("{\"data\":{\"single\":{\"ratings\":{\"total\":11}}}}", ask("{ single(id: \"s1\") { ratings { total } } }"))
        assertEquals(mapOf("s1" to 5L), server.record("user", "u1")["ratings"])
        // inAppReviewRequest holds Unit once five stars have asked for the review.
        assertEquals(Unit, player.viewModel.inAppReviewRequest.value)
    }

    @Test
    fun settingTheStarDrawablesKeepsOneRowOfStars() {
        val stars = RatingLayout(androidx.test.core.app.ApplicationProvider.getApplicationContext(), null)
        stars.setStarFilled(R.drawable.ic_star_filled_31_29)
        stars.setStarUnFilled(R.drawable.ic_star_unfilled_31_29)
        // After both drawables are set, the layout has exactly one child.
        assertEquals(1, stars.childCount)
    }
}
