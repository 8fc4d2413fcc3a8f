/*
 * Drives the full app on Robolectric from the home screen. Each test stores the server's URL and
 * token, taps into a single, then checks the player activity, its fragment's view model, the media
 * engine and what the server recorded. Robolectric only records the activities and services the
 * app starts, so follow builds the player activity from the recorded intent, and the download test
 * creates MCDownloadService and passes it each start intent. Waits go through idle or idleUntil,
 * which stops quietly at a deadline, so the asserts that follow are what fail a test.
 */
package player

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import app.ambientsounds.ui.AmbientSoundsBottomSheetFragment
import app.model3.PlayerState
import app.ui.radio.AmbientSoundRadio
import app.subscription.tiered.TieredSubscriptionFragment
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.daltetia.android.R
import com.daltetia.android.screen.home.firstCardList
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.launchProgram
import com.daltetia.android.screen.home.startProgram
import com.daltetia.android.mediaplayer.download.MCDownloadService
import offline2.OfflineLibraryFragment
import com.daltetia.android.screen.home.storeAppSettings
import com.daltetia.android.screen.mediaplayerlandscape.MediaPlayerActivity
import android.os.Build
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.graphql.StubServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The player's jobs from the program's start, signed in as the stand-in's demo user. The device
 * reports API 33: from API 34 the engine's media (DownloadUtil) comes through the platform
 * HttpEngine (Cronet), which Robolectric does not have. Robolectric binds the engine service as Android does only when
 * asked to (robolectric.bindRealServices).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlayerJobsTest {
    private val server = StubServer.start(0)

    init {
        // These are set in init, so the property and API level are in place before each test body
        // runs; JUnit makes a new instance per test.
        System.setProperty("robolectric.bindRealServices", "true")
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
    }

    @After
    fun stopServer() {
        server.stop()
        // SDK_INT is a static field that outlives this class, so it is set to 35 after each test.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
    }

    /** The activity the [from] screen started, as Android starts it. */
    private fun follow(from: Activity): MediaPlayerActivity {
        // Robolectric records started activities instead of running them. This takes the next one,
        // checks it is the player, and creates it through setup with the same intent.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(MediaPlayerActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MediaPlayerActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper in short steps until [done] or [millis] of real time. */
    private fun idleUntil(millis: Long = 10_000, done: () -> Boolean) {
        val until = System.currentTimeMillis() + millis
        // done is checked before each 20 ms step, and the loop ends quietly at the deadline, so
        // callers assert afterwards.
        while (!done() && System.currentTimeMillis() < until) idle(20)
    }

    /** The stand-in's answer to [query] for the demo user. */
    private fun ask(query: String): String {
        val connection = URL(server.url()).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", "Bearer demo-token")
        // JSONObject.quote escapes the query into a JSON string, so its own quotes survive in the
        // body.
        connection.outputStream.use { it.write("{\"query\":${org.json.JSONObject.quote(query)}}".toByteArray()) }
        return connection.inputStream.use { String(it.readAllBytes()) }
    }

    /** Signed in, the user taps the For You card titled [title]; the player activity it starts. */
    private fun tapFeedCard(title: String): MediaPlayerActivity {
        storeAppSettings(server.url(), "demo-token")
        val home = launchProgram()
        val row = firstCardList(home)
        // Off-screen positions have no view holder, so each position is scrolled into view and
        // idled before its texts are read; first throws if no card has the title.
        val card = (0 until row.adapter!!.itemCount).first {
            row.scrollToPosition(it); idle(100)
            title in texts(row.findViewHolderForAdapterPosition(it)!!.itemView)
        }
        row.findViewHolderForAdapterPosition(card)!!.itemView.performClick()
        idle(500)
        return follow(home)
    }

    /** The single player [player] shows, once it plays; the user pauses it when [pause]. */
    private fun playing(player: MediaPlayerActivity, pause: Boolean): MediaPlayerFragment {
        idleUntil { player.supportFragmentManager.fragments.any { it is MediaPlayerFragment } }
        // single requires exactly one player fragment, and throws if the wait above ran out
        // without one.
        val fragment = player.supportFragmentManager.fragments.filterIsInstance<MediaPlayerFragment>().single()
        idleUntil { fragment.viewModel.playerStateLiveData.value == PlayerState.PLAYING }
        if (pause) {
            // exo_play toggles playback, so one tap on a playing single pauses it, and a later tap
            // resumes it.
            player.findViewById<View>(R.id.exo_play).performClick()
            idle(200)
        }
        return fragment
    }

    /** Taps the player's action [id], first tapping the screen when its controls are hidden. */
    private fun tapAction(player: MediaPlayerActivity, fragment: MediaPlayerFragment, id: Int) {
        // Tapping the fragment's root shows the hidden controls, and the wait then lets the action
        // become shown.
        if (!player.findViewById<View>(id).isShown) fragment.binding.root.performClick()
        idleUntil { player.findViewById<View>(id).isShown }
        player.findViewById<View>(id).performClick()
        idle(1500)
    }

    /** The option labelled [text] of the sheet showing. */
    private fun sheetOption(text: String): View {
        // The last shown dialog is the sheet just opened. Its option is searched depth first from
        // the window's decor view, whether shown or not.
        val sheet = ShadowDialog.getShownDialogs().last().window!!.decorView
        fun find(view: View): View? =
            if (view is TextView && view.text.toString() == text) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        // The !! fails the test when no view in the sheet has exactly this text.
        return find(sheet)!!
    }

    @Test
    fun aFeedTapPlaysTheSingleWhichPausesSeeksAndEndsWithItsPlayRecorded() {
        val player = tapFeedCard("Morning Calm")
        val fragment = playing(player, pause = true)
        val engine = fragment.binding.playerView.player!!
        assertFalse(engine.playWhenReady)
        assertEquals(PlayerState.PAUSED, fragment.viewModel.playerStateLiveData.value)

        player.findViewById<View>(R.id.exo_play).performClick()
        // Playback resumes and is skipped forward, and the test then waits for the engine to reach
        // STATE_ENDED.
        player.findViewById<View>(R.id.exo_ffwd).performClick()
        idleUntil { engine.playbackState == Player.STATE_ENDED }
        idle(500)
        val finish = player.findViewById<View>(R.id.finish_button)
        assertTrue(finish.isShown)

        finish.performClick()
        // Waits for both the rating screen and the play to be recorded on the server, since either
        // may come first.
        idleUntil { player.supportFragmentManager.findFragmentByTag("RATING") != null && "lastPlayedAt\":\"" in ask("{ single(id: \"s1\") { userData { lastPlayedAt } } }") }
        // Played to its end, the single is rated before the player closes.
        assertNotNull(player.supportFragmentManager.findFragmentByTag("RATING"))
        // The regex needs at least one character inside the quotes after lastPlayedAt, so a null
        // value does not pass.
        assertNotNull(Regex("lastPlayedAt\":\"[^\"]+").find(ask("{ single(id: \"s1\") { userData { lastPlayedAt } } }")))
    }

    @Test
    fun theSinglePlayerUnbindsItsEngineServiceWhenItsScreenGoes() {
        val player = tapFeedCard("Morning Calm")
        val fragment = playing(player, pause = true)
        // commitNow removes the fragment at once, so its teardown has run before the bound
        // connections are checked.
        player.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        idle(200)
        // The application's shadow lists the service connections still bound, and the fragment's
        // mediaSessionListener must not be among them.
        assertFalse(fragment.mediaSessionListener in shadowOf(player.application).boundServiceConnections)
    }

    @Test
    fun aLockedSingleOpensThePlansForAFreeUserAndClosingThemClosesThePlayer() {
        val player = tapFeedCard("Body Scan for Sleep")
        // A locked single, tapped by a free user, brings up TieredSubscriptionFragment inside the
        // player activity.
        idleUntil { player.supportFragmentManager.fragments.any { it is TieredSubscriptionFragment } }
        // The player screen gave way to the plans without playing anything.
        val fragment = player.supportFragmentManager.findFragmentByTag("PLAYER") as MediaPlayerFragment
        assertFalse(fragment.isVisible)
        // No media was loaded into the player's view model, which shows that nothing played.
        assertEquals(null, fragment.viewModel.mediaLiveData.value)

        player.onBackPressed()
        idle(500)
        // Backing out of the plans finishes the player activity rather than revealing the hidden
        // player.
        assertTrue(player.isFinishing)
    }

    @Test
    fun theAmbienceSheetPicksASoundThatPlaysUnderTheSingleAtTheVolumeSet() {
        val player = tapFeedCard("Morning Calm")
        val fragment = playing(player, pause = true)
        tapAction(player, fragment, R.id.ambience)
        assertTrue(player.supportFragmentManager.fragments.any { it is AmbientSoundsBottomSheetFragment })

        (sheetOption("Rain").parent as View).let { option ->
            var radio = option
            // The label's parent need not be the radio itself, so the loop climbs until it reaches
            // the AmbientSoundRadio that takes the click.
            while (radio !is AmbientSoundRadio) radio = radio.parent as View
            radio.performClick()
        }
        val ambient = fragment.mediaPlayerEngine!!.ambientSoundPlayer
        idleUntil { ambient.player?.playWhenReady == true }
        assertTrue(ambient.cachedUri.toString().endsWith("/media/m-as1.wav"))

        val volume = ShadowDialog.getShownDialogs().last().findViewById<SeekBar>(R.id.volume)
        // The listener is called directly with progress 25 and fromUser true, as a drag would call
        // it; 25 gives a volume of 0.25.
        shadowOf(volume).onSeekBarChangeListener.onProgressChanged(volume, 25, true)
        idle(500)
        assertEquals(0.25f, ambient.volume)
    }

    @Test
    fun theTimerSheetStartsASleepTimerWhoseEndEndsThePlayback() {
        val player = tapFeedCard("Morning Calm")
        val fragment = playing(player, pause = true)
        tapAction(player, fragment, R.id.timer)
        // Each option shows the time it sets, in the order of its ids.
        val options = listOf(R.id.id_15, R.id.id_30, R.id.id_60, R.id.id_120, R.id.id_180, R.id.id_480)
        // Each option's texts are flattened into one list, so every option must show exactly one
        // text for the lists to line up.
        assertEquals(listOf("15 minutes", "30 minutes", "1 hour", "2 hours", "3 hours", "8 hours"),
            options.flatMap { texts(ShadowDialog.getShownDialogs().last().findViewById<View>(it)) })
        (sheetOption("15 minutes").parent as View).performClick()
        // Picking 15 minutes above only selects that option; this button then starts the timer.
        ShadowDialog.getShownDialogs().last().findViewById<View>(R.id.button).performClick()
        idle(1500)
        assertEquals(true, fragment.viewModel.sleepTimerActiveLiveData.value)
        // 15 minutes is 900,000 ms, so the remaining time must lie between 1 ms and the full span.
        assertTrue(fragment.viewModel.sleepTimerRemainingMs!! in 1..900_000)

        // A shorter timer, as the sheet's Start hands it to the player (the sheet offers 15 minutes at least).
        player.viewModel.getSleepTimerListener()!!.startSleepTimer(1_500, "1.5 s")
        // Playback resumes, and the test waits for the engine's player to be released when the
        // timer ends.
        player.findViewById<View>(R.id.exo_play).performClick()
        idleUntil { fragment.mediaPlayerEngine?.player == null }
        idle(300)
        assertEquals(false, fragment.viewModel.sleepTimerActiveLiveData.value)
        assertEquals(PlayerState.RESET, fragment.viewModel.playerStateLiveData.value)
        assertTrue(player.findViewById<View>(R.id.finish_button).isShown)
    }

    @Test
    fun aSingleDownloadedFromItsDetailsPlaysFromTheOfflineLibraryWithTheServerStopped() {
        storeAppSettings(server.url(), "demo-token")
        val program = startProgram()
        val home = program.get()
        // The device is online: the download manager waits for a validated network.
        val connectivity = home.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The capability is set on the active network's entry in the shadow ConnectivityManager.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        // A shared single's link opens its details, whose switch downloads it.
        program.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("mcom://course_share/single/s1")))
        idleUntil { home.findViewById<View>(R.id.download_switch)?.isShown == true }
        // The switch starts the download, which the app hands to MCDownloadService as a started
        // service.
        home.findViewById<View>(R.id.download_switch).performClick()
        idle(1500)
        // The download service runs the requests it was started with, as Android runs it.
        val downloads = Robolectric.buildService(MCDownloadService::class.java).create().get()
        // nextStartedService takes one recorded start at a time and returns null when none is
        // left, which ends the sequence; each MCDownloadService intent is then passed to
        // onStartCommand.
        generateSequence { shadowOf(home.application).nextStartedService }
            .filter { it.component?.className == MCDownloadService::class.java.name }
            .forEach { downloads.onStartCommand(it, 0, 1) }
        val store = home.getSharedPreferences("offline_media_ids_store", 0)
        // The download counts as done once the offline ids store holds a value naming m-s1.
        idleUntil { store.all.values.any { "m-s1" in it.toString() } }

        // With the server stopped, the player can only play the downloaded copy.
        server.stop()
        home.findViewById<ViewGroup>(R.id.bottom_nav_container).let { tabs ->
            (0 until tabs.childCount).map { tabs.getChildAt(it) }.first { it.tag == "PROFILE" }.performClick()
        }
        idle(2000)
        (texts(home.window.decorView, "Offline Library").parent as View).performClick()
        idleUntil { home.supportFragmentManager.fragments.any { it is OfflineLibraryFragment && it.isResumed } }
        val library = home.findViewById<RecyclerView>(R.id.feed_recycler_view)
        // The library's rows come from its store off the main thread: wait for the downloaded single's row to show.
        fun downloadedRow() = (0 until (library.adapter?.itemCount ?: 0)).firstOrNull {
            // Each row is scrolled into view so its holder exists, and a row without a holder
            // reads as having no texts.
            library.scrollToPosition(it); idle(100)
            "Morning Calm" in library.findViewHolderForAdapterPosition(it)?.itemView?.let(::texts).orEmpty()
        }
        // This wait is longer than the 10 s default.
        idleUntil(30_000) { downloadedRow() != null }
        val row = downloadedRow()!!
        library.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle(500)

        // follow checks that the row started the player activity; playing then waits for its
        // fragment and for PLAYING, without pausing.
        playing(follow(home), pause = false)
    }

    @Test
    fun theOfflineBannerShownWhenTheNetworkGoesOpensTheOfflineLibrary() {
        storeAppSettings(server.url(), "demo-token")
        val home = launchProgram()
        val connectivity = home.getSystemService(ConnectivityManager::class.java)
        // Every registered network callback is told the active network was lost, as when the
        // device goes offline.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) }
        idle(500)
        val banner = home.findViewById<View>(R.id.offline_banner)
        assertTrue(banner.isShown)
        assertEquals("Offline", (banner as TextView).text.toString())

        banner.performClick()
        idleUntil { home.supportFragmentManager.fragments.any { it is OfflineLibraryFragment && it.isResumed } }
        assertTrue(home.supportFragmentManager.fragments.any { it is OfflineLibraryFragment && it.isResumed })
        assertFalse(banner.isShown)
    }

    /** The view of [root] showing [text]. */
    private fun texts(root: View, text: String): View {
        // Only shown TextViews match, and the search stops at the first depth-first hit; the !!
        // fails when no shown view has the text.
        fun find(view: View): View? =
            if (view is TextView && view.text.toString() == text && view.isShown) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(root)!!
    }

    /** The texts a user reads in [view]. */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())
}
