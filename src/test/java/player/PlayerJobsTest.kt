package player

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.subscription.tiered.TieredSubscriptionFragment
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.daltetia.android.R
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.launchProgram
import com.daltetia.android.screen.home.storeAppSettings
import com.daltetia.android.screen.mediaplayerlandscape.MediaPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The player's jobs from the program's start, signed in as the stand-in's demo user. At API 33:
 * from API 34 the engine's media (DownloadUtil) comes through the platform HttpEngine (Cronet),
 * which Robolectric does not have. Robolectric binds the engine service as Android does only when
 * asked to (robolectric.bindRealServices).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [33])
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlayerJobsTest {
    private val server = StubServer.start(0)

    init {
        System.setProperty("robolectric.bindRealServices", "true")
    }

    @After
    fun stopServer() = server.stop()

    /** The activity the [from] screen started, as Android starts it. */
    private fun follow(from: Activity): MediaPlayerActivity {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(MediaPlayerActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MediaPlayerActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper in short steps until [done] or [millis] of real time. */
    private fun idleUntil(millis: Long = 10_000, done: () -> Boolean) {
        val until = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < until) idle(20)
    }

    /** The stand-in's answer to [query] for the demo user. */
    private fun ask(query: String): String {
        val connection = URL(server.url()).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "Bearer demo-token")
        connection.outputStream.use { it.write("{\"query\":${org.json.JSONObject.quote(query)}}".toByteArray()) }
        return connection.inputStream.use { String(it.readAllBytes()) }
    }

    @Test
    fun aFeedTapPlaysTheSingleWhichPausesSeeksAndEndsWithItsPlayRecorded() {
        storeAppSettings(server.url(), "demo-token")
        val home = launchProgram()
        val row = home.findViewById<RecyclerView>(R.id.snap_scroll_recycler_view)
        row.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle(500)

        val player = follow(home)
        idleUntil { player.supportFragmentManager.fragments.any { it is MediaPlayerFragment } }
        val fragment = player.supportFragmentManager.fragments.filterIsInstance<MediaPlayerFragment>().single()
        idleUntil { fragment.viewModel.playerStateLiveData.value == app.model3.PlayerState.PLAYING }
        val engine = fragment.binding.playerView.player!!

        player.findViewById<View>(R.id.exo_play).performClick()
        idle(200)
        assertFalse(engine.playWhenReady)
        assertEquals(app.model3.PlayerState.PAUSED, fragment.viewModel.playerStateLiveData.value)

        player.findViewById<View>(R.id.exo_play).performClick()
        player.findViewById<View>(R.id.exo_ffwd).performClick()
        idleUntil { engine.playbackState == Player.STATE_ENDED }
        idle(500)
        val finish = player.findViewById<View>(R.id.finish_button)
        assertTrue(finish.isShown)

        finish.performClick()
        idleUntil { "lastPlayedAt\":\"" in ask("{ single(id: \"s1\") { userData { lastPlayedAt } } }") }
        assertTrue(player.isFinishing)
        assertNotNull(Regex("lastPlayedAt\":\"[^\"]+").find(ask("{ single(id: \"s1\") { userData { lastPlayedAt } } }")))
    }

    @Test
    fun aLockedSingleOpensThePlansForAFreeUserAndClosingThemClosesThePlayer() {
        storeAppSettings(server.url(), "demo-token")
        val home = launchProgram()
        val row = home.findViewById<RecyclerView>(R.id.snap_scroll_recycler_view)
        val locked = (0 until row.adapter!!.itemCount).first {
            row.scrollToPosition(it); idle(100)
            "Body Scan for Sleep" in texts(row.findViewHolderForAdapterPosition(it)!!.itemView)
        }
        row.findViewHolderForAdapterPosition(locked)!!.itemView.performClick()
        idle(500)

        val player = follow(home)
        idleUntil { player.supportFragmentManager.fragments.any { it is TieredSubscriptionFragment } }
        // The player screen gave way to the plans without playing anything.
        val fragment = player.supportFragmentManager.findFragmentByTag("PLAYER") as MediaPlayerFragment
        assertFalse(fragment.isVisible)
        assertEquals(null, fragment.viewModel.mediaLiveData.value)

        player.onBackPressed()
        idle(500)
        assertTrue(player.isFinishing)
    }

    /** The texts a user reads in [view]. */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())
}
