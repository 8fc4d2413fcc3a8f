package app.browse

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.api.CourseSessionFragment
import app.bundle.BundleFragment
import app.challenge.ChallengeFragment
import app.coursedetails.CourseDetailsFragment
import app.dailys.SeeAllDailysFragment
import app.foryou.ForYouFragment
import app.history.HistoryFragment
import app.model3.Collection2
import app.port.secondary.SearchFragment
import app.privobex.SingleDetailsFragment
import app.topicdetails.TopicDetailsFragment
import com.daltetia.android.R
import com.daltetia.android.screen.home.HomeActivity
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.idleUntil
import com.daltetia.android.screen.home.rowTexts
import com.daltetia.android.screen.home.startProgram
import com.daltetia.android.screen.home.storeAppSettings
import com.daltetia.android.screen.home.texts
import com.daltetia.android.screen.mediaplayerlandscape.MediaPlayerActivity
import android.os.Build
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer

/**
 * The browse screens from the program's start, signed in as the stand-in's demo user: each opens from its
 * link or tap and shows the stand-in's data. The device reports API 33, as in the player's jobs (the download
 * manager a closing detail screen asks for needs the platform's Cronet from API 34).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BrowseJobsTest {
    private val server = StubServer.start(0)
    private lateinit var program: ActivityController<HomeActivity>

    /**
     * Runs for each test instance before start, so the activity and everything it creates read 33
     * from Build.VERSION.SDK_INT.
     */
    init {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
    }

    @After
    fun stopServer() {
        server.stop()
        // After each test, SDK_INT is written back as the fixed value 35.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
    }

    /**
     * The settings are stored first so that the server url and token are in place when the program
     * starts.
     */
    private fun start() {
        storeAppSettings(server.url(), "demo-token")
        program = startProgram()
    }

    private fun link(uri: String) {
        // newIntent delivers the link to the running activity as a fresh ACTION_VIEW intent. The
        // fixed three-second idle gives its navigation and requests time to finish.
        program.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        idle(3_000)
    }

    /**
     * The !! makes a test fail at once when fragment_container holds no fragment.
     */
    private fun shown(): Fragment = program.get().supportFragmentManager.findFragmentById(R.id.fragment_container)!!

    private fun screenTexts() = texts(shown().requireView())

    /** The texts of the shown screen with its lists scrolled through, as the user reads a screen longer than the phone. */
    private fun scrolledTexts() = texts(shown().requireView(), scroll = true)

    /** Taps the row of [list] that shows [text] (scrolled to, as the user does). */
    private fun tapRow(list: RecyclerView, text: String) {
        val rows = rowTexts(list)
        // Picks the first row with any text containing the given text, ignoring case, so "day 1"
        // matches "Day 1". When no row matches, the assertion message lists every row.
        val row = rows.indexOfFirst { row -> row.any { it.contains(text, ignoreCase = true) } }
        assertTrue("rows: $rows", row >= 0)
        // Scrolling first makes the row's view holder exist, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.scrollToPosition(row); idle(100)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle(3_000)
    }

    /** Runs the main looper until [done] holds, for at most [millis]. */
    private fun idleUntil(millis: Long = 10_000, done: () -> Boolean) {
        val until = System.currentTimeMillis() + millis
        // done is checked before each 100 ms idle, so a condition that already holds returns at
        // once. Once millis has passed, the loop just stops, and the caller's assertion reports
        // the failure.
        while (!done() && System.currentTimeMillis() < until) idle(100)
    }

    /** The texts of the shown feed's rows from its "Your favourites" collection on (none without it). */
    private fun favourites(): List<String> {
        // Flattens every row's texts into one list. For example, rows [Start here], [Your
        // favourites, X] give [Your favourites, X]. When the feed list or the header is missing,
        // the result is empty.
        val rows = (shown().view?.findViewById<RecyclerView>(R.id.feed_recycler_view) ?: return emptyList()).let(::rowTexts).flatten()
        return if ("Your favourites" in rows) rows.drop(rows.indexOf("Your favourites")) else emptyList()
    }

    @Test
    fun forYouShowsTheServersCollectionsWithTheirTitlesAndCards() {
        start()

        assertTrue(shown() is ForYouFragment)
        val shown = scrolledTexts()
        assertTrue(shown.toString(), shown.containsAll(listOf("Start here", "Our favourites", "See all", "Morning Calm", "Seven Days of Calm", "3 sessions")))
    }

    @Test
    fun searchForCalmListsTheMatchesAndATooShortQueryOnlyTheHeader() {
        start()
        link("mcom://search")
        val search = shown()
        assertTrue("shown: $search", search is SearchFragment)
        val field = search.requireView().findViewById<EditText>(R.id.search)
        val results = search.requireView().findViewById<RecyclerView>(R.id.feed_recycler_view)

        field.setText("ca")
        idle(2_000)
        // A two-character query leaves only the header row, so the adapter holds exactly one item.
        assertEquals(1, results.adapter!!.itemCount)

        field.setText("calm")
        // Waits for a result to appear before reading the scrolled texts, because the answer to
        // "calm" arrives only after more looper work.
        idleUntil { "Morning Calm" in screenTexts() }
        val shown = scrolledTexts()
        assertTrue(shown.toString(), shown.containsAll(listOf("Results for \"calm\"", "Morning Calm", "Seven Days of Calm")))
        // "Focus Flow" must be absent, which shows the results are filtered by the query rather
        // than listing everything.
        assertTrue(shown.toString(), "Focus Flow" !in shown)
    }

    @Test
    fun aCourseShowsItsSessionsAndASessionOpensWithItsSteps() {
        start()
        link("mcom://meditate_detail/c1")
        assertTrue("shown: ${shown()}", shown() is CourseDetailsFragment)

        // Because the match ignores case, "day 1" finds the row showing "Day 1".
        tapRow(shown().requireView().findViewById(R.id.course_details_recycler_view), "day 1")

        assertTrue("shown: ${shown()}", shown() is CourseSessionFragment)
        assertTrue(screenTexts().toString(), "Settle in and notice your breath." in screenTexts())
    }

    @Test
    fun thePastDailiesListTodaysDailyAndTheLastWeeks() {
        start()
        link("mcom://see_all_dailys")

        assertTrue("shown: ${shown()}", shown() is SeeAllDailysFragment)
        assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Past dailies", "Today", "Gratitude Minute", "Last 7 days")))
    }

    @Test
    fun aTopicShowsItsFeedsCollectionsAndTheHistoryItsMonth() {
        start()
        link("mcom://topic/sleep")
        assertTrue("shown: ${shown()}", shown() is TopicDetailsFragment)
        assertTrue(scrolledTexts().toString(), scrolledTexts().containsAll(listOf("Start here", "Morning Calm")))

        link("mcom://history")
        assertTrue("shown: ${shown()}", shown() is HistoryFragment)
        // The month is formatted from the current date in the default locale, so the history
        // screen is expected to show the present month.
        val month = java.text.SimpleDateFormat("MMMM yyyy", java.util.Locale.getDefault()).format(java.util.Date())
        assertTrue(scrolledTexts().toString(), month in scrolledTexts())
    }

    @Test
    fun aSingleFavouritedOnItsDetailsShowsInTheFavouritesRow() {
        start()
        link("mcom://for_you_detail/s1")
        assertTrue("shown: ${shown()}", shown() is SingleDetailsFragment)
        assertTrue(screenTexts().toString(), "Morning Calm" in screenTexts())

        // The two-second idle after tapping the favourite lets that request finish before the
        // meditate link reloads the feed.
        shown().requireView().findViewById<View>(R.id.icon_favorite).performClick()
        idle(2_000)
        link("mcom://meditate")

        idleUntil { "Morning Calm" in favourites() }
        // In the expected order, Deep Sleep Story comes before the newly favourited single, and
        // each title is followed by its duration text.
        assertEquals(listOf("Your favourites", "What you keep coming back to.", "Deep Sleep Story", "20 min", "Morning Calm", "10 min"), favourites())
    }

    @Test
    fun aSharedBundleOpensWithItsSessionsAndItsHeadersFavouriteShowsInTheFavouritesRow() {
        start()
        link("mcom://course_share/bundle/b6")
        assertTrue("shown: ${shown()}", shown() is BundleFragment)
        val bundle = rowTexts(shown().requireView().findViewById(R.id.bundle_recycler_view)).flatten()
        assertTrue(bundle.toString(), bundle.containsAll(listOf("Ana's Essentials", "Ana's favourite practices.", "Box Breathing")))

        shown().requireView().findViewById<View>(R.id.icon_fav).performClick()
        idle(2_000)
        link("mcom://meditate")

        idleUntil { "Ana's Essentials" in favourites() }
        // Here the bundle's entry shows "Bundle" where a single would show its duration.
        assertEquals(listOf("Your favourites", "What you keep coming back to.", "Deep Sleep Story", "20 min", "Ana's Essentials", "Bundle"), favourites())
    }

    @Test
    fun aSharedChallengeIsJoinedAndLeft() {
        start()
        link("mcom://course_share/challenge/b2")
        assertTrue("shown: ${shown()}", shown() is ChallengeFragment)
        // This is a lambda so the label is read again from whichever fragment is shown at that
        // moment.
        val button = { shown().requireView().findViewById<TextView>(R.id.join_button).text.toString() }
        assertEquals("Join the challenge", button())

        shown().requireView().findViewById<View>(R.id.join_button).performClick()
        // Joining is expected to change the label to "Play next", and leaving is expected to
        // change it back.
        idleUntil { button() == "Play next" }
        assertEquals("Play next", button())
        assertTrue(screenTexts().toString(), "You're in!" in screenTexts())

        shown().requireView().findViewById<View>(R.id.quit_button).performClick()
        idleUntil { button() == "Join the challenge" }
        assertEquals("Join the challenge", button())
    }

    /** The texts of the views [ids] among the children of the first row of the shown screen's list [list]. */
    private fun header(list: Int, vararg ids: Int): List<String?> {
        // Waits until the first row has a view holder. Then, for each id, it takes the first
        // direct child with that id. An id not found among the direct children gives null in its
        // place, so results keep the order of ids.
        val rows = shown().requireView().findViewById<RecyclerView>(list)
        idleUntil { rows.findViewHolderForAdapterPosition(0) != null }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        return ids.map { id -> (0 until row.childCount).map(row::getChildAt).firstOrNull { it.id == id }?.let { (it as TextView).text.toString() } }
    }

    @Test
    fun twoCollectionsOpenInOneRunAndAnUnknownOneShowsTheError() {
        start()
        link("mcom://collection/col1")
        idleUntil { "Morning Calm" in screenTexts() }
        link("mcom://collection/col2")
        idleUntil { "Ocean Night" in scrolledTexts() }
        assertTrue(scrolledTexts().toString(), scrolledTexts().containsAll(listOf("Sleep well", "Deep Sleep Story", "Ocean Night")))

        link("mcom://collection/nosuchcol")
        val error = program.get().getString(R.string.unknown_error)
        // The error text is searched for in the whole window's decor view, not only in the shown
        // fragment.
        idleUntil { error in texts(program.get().window.decorView) }
        assertTrue(texts(program.get().window.decorView).toString(), error in texts(program.get().window.decorView))
    }

    @Test
    fun aPlaylistsPlayStartsItsFirstItemInThePlayerWithThePlaylist() {
        start()
        link("mcom://playlist/b3")
        shown().requireView().findViewById<View>(R.id.start_button).performClick()

        // peekNextStartedActivity leaves the intent in place, and nextStartedActivity then takes
        // it.
        idleUntil { shadowOf(program.get()).peekNextStartedActivity() != null }
        val started = shadowOf(program.get()).nextStartedActivity
        assertEquals(MediaPlayerActivity::class.java.name, started.component!!.className)
        val playlist = started.getParcelableExtra<Collection2>("key_playlist")!!
        assertEquals(0, playlist.count)
        assertEquals(listOf("s4", "s3"), playlist.items.map { it.singleId })
    }

    @Test
    fun aPlaylistBundlesLinkStartsItsFirstItemInThePlayerWithThePlaylist() {
        start()
        link("mcom://bundle/b1")

        // The bundle link starts the player on its own, without any tap.
        idleUntil { shadowOf(program.get()).peekNextStartedActivity() != null }
        val started = shadowOf(program.get()).nextStartedActivity
        assertEquals(MediaPlayerActivity::class.java.name, started.component!!.className)
        assertEquals(listOf("s5", "s1", "s7"), started.getParcelableExtra<Collection2>("key_playlist")!!.items.map { it.singleId })
    }

    @Test
    fun theBundleCourseAndPodcastHeadersShowTheirTextsInTheirOwnViews() {
        start()
        link("mcom://course_share/bundle/b6")
        // Each text must sit in its own direct child of the header row. A header that put two
        // texts in one view would give null or a different string.
        assertEquals(listOf("Ana's Essentials", "With Ana Rivers", "Ana's favourite practices."),
            header(R.id.bundle_recycler_view, R.id.title, R.id.teacher, R.id.description))

        link("mcom://meditate_detail/c1")
        assertEquals(listOf("Seven Days of Calm", "Ana Rivers", "Seven Days of Calm \u2014 a short course."),
            header(R.id.course_details_recycler_view, R.id.title, R.id.teacher, R.id.description))

        link("mcom://podcast/b5")
        assertEquals(listOf("The Calm Hour", "4 episodes", "Talks about rest."),
            header(R.id.playlist_recycler_view, R.id.title, R.id.subtitle, R.id.description))
    }

    @Test
    fun aTimeBasedRowsPageIndicatorFollowsItsScroll() {
        start()
        // Takes the first card list on the home screen. Its snap-scrolling row is the list's
        // grandparent.
        val list = com.daltetia.android.screen.home.firstCardList(program.get())
        val row = list.parent.parent as com.daltetia.android.uicomponent.customview.SnapScrollRecyclerView
        // Sets the row's data again, using the items it already shows, under the id col1 and with
        // both flags true.
        row.setData(horizontal.HorizontalFeedTypes("col1", row.adapter!!.items.toList(), true, true))
        // Scrolls to the last card and idles 300 ms so the page indicator can update.
        list.scrollToPosition(list.adapter!!.itemCount - 1); idle(300)

        val dots = row.findViewById<ViewGroup>(R.id.indicator_view)
        // The dots' color filters are read after the scroll, and the first dot's filter is the
        // reference the last dot is compared against.
        val filters = (0 until dots.childCount).map { (dots.getChildAt(it) as android.widget.ImageView).colorFilter }
        assertEquals("the last page's dot is lit as the first", filters.first(), filters.last())
    }
}
