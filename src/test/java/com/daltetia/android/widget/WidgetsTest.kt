/*
 * Drives the two home-screen widget providers as the system does, against a stub server, and
 * checks what their RemoteViews show and where a tap leads. startProcess resets the process
 * singletons, writes signed-in settings and takes the providers off Robolectric's receiver list.
 * After that, broadcasts reach the providers only through deliver, which makes a new receiver for
 * each intent. place creates a widget and then blanks it, so assertions see only what the next
 * update draws. todays derives from the server's records which title and quote should show now.
 * tap clicks the widget's root view and starts the host with the captured intent to read its deep
 * link.
 */
package com.daltetia.android.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.BroadcastReceiver
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.TextView
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.daltetia.android.R
import com.daltetia.android.base.MCApplication
import com.daltetia.android.screen.home.HomeActivity
import com.daltetia.android.screen.home.freshProcess
import com.daltetia.android.screen.home.idle
import com.daltetia.android.screen.home.launchProgram
import com.daltetia.android.screen.home.storeAppSettings
import com.daltetia.android.widget.daily.DailyWidgetProvider
import com.daltetia.android.widget.dailyquote.DailyQuoteWidgetProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.graphql.StubServer
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Calendar

/** The home-screen widgets as the system drives them: an update to each provider, the worker's refresh, a tap. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WidgetsTest {
    /**
     * One test stops this server early to exercise the path where fetches fail.
     */
    private val server = StubServer.start(0)
    /**
     * Maps each daily title to the deep link that a tap on the daily widget must hand the host.
     */
    private val dailies = mapOf("Morning Calm" to "mcom://single/s1", "Box Breathing" to "mcom://single/s5", "Body Scan for Sleep" to "mcom://single/s6")
    /**
     * Maps each quote text to the author the quote widget must show beside it.
     */
    private val quotes = mapOf("Breathe in calm, breathe out tension." to "Ana Rivers", "Rest is part of the work." to "Leo Marsh",
        "Attention is a gentle return." to "Mira Sol")

    @After
    fun stopServer() = server.stop()

    /** The stand-in's title and quote for now: its daily plan's first item for this hour, as the widget keys them, and its quotes in turn, one a UTC day. */
    private fun todays(): Pair<String, String> {
        // The hour comes from the default time zone. 3 to 11 is morning, 12 to 17 is lunch, and
        // every other hour, 0 to 2 included, is evening, so at 14:00 the plan read is
        // daily-plan-lunch.
        val part = when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) { in 3..11 -> "morning"; in 12..17 -> "lunch"; else -> "evening" }
        // The plan's first item has its single: prefix dropped to get the single's id, so an item
        // read as single:s5 gives s5.
        val single = (server.record("collection", "daily-plan-$part")["items"] as List<*>)[0].toString().removePrefix("single:")
        // Quote ids cycle q1, q2, q3 by the UTC epoch day mod 3 plus 1. For example, epoch day
        // 19000 gives 19000 mod 3 = 1, so the quote is q2.
        return server.record("single", single)["title"] as String to server.record("quote", "q${LocalDate.now(ZoneOffset.UTC).toEpochDay() % 3 + 1}")["text"] as String
    }

    /** Starts the program's process signed in; the system, not Robolectric's receiver list, will hand the widget broadcasts on. */
    private fun startProcess(): MCApplication {
        // This runs before getApplication, because the lazy Application is created on that call
        // and sets the reset singletons up again.
        freshProcess()
        // The settings file is written before the Application first reads it, so the process
        // starts signed in against this test's server.
        storeAppSettings(server.url(), "demo-token")
        val app = RuntimeEnvironment.getApplication() as MCApplication
        // The system hands an explicit broadcast to its component only; Robolectric also hands it to every manifest
        // receiver whose filter matches, so the providers are taken off its list and [deliver] hands them on.
        shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<AppWidgetProvider>().forEach { app.unregisterReceiver(it) }
        return app
    }

    /** As the system delivers a manifest broadcast: a new instance of its receiver gets it. */
    private fun deliver(intent: Intent) =
        (Class.forName(intent.component!!.className).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(RuntimeEnvironment.getApplication(), intent)

    /** Places a widget (the system updates it once), then blanks it, so what shows next comes from the next update. */
    private fun place(app: MCApplication, provider: Class<out AppWidgetProvider>, layout: Int): Int {
        // Creating the widget triggers the provider's first update, and the idle lets that
        // update's work finish before the views are blanked, so it cannot overwrite them later.
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(provider, layout)
        idle(3_000)
        // An empty RemoteViews of the same layout replaces what the first update drew, so any text
        // read later comes from the next update only.
        AppWidgetManager.getInstance(app).updateAppWidget(id, RemoteViews(app.packageName, layout))
        return id
    }

    /**
     * Reads a TextView's text from the view Robolectric inflates for the widget's current
     * RemoteViews.
     */
    private fun text(id: Int, view: Int) = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(id).findViewById<TextView>(view).text.toString()

    /** Taps the widget and opens what it starts: the link the host is handed. */
    private fun tap(id: Int): String? {
        val app = RuntimeEnvironment.getApplication()
        // The click fires the widget's pending intent, Robolectric records the activity it would
        // start, and that intent then starts a real HomeActivity.
        shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById<View>(R.id.parent_container).performClick()
        val host = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle(1_000)
        // The host's view model holds the link taken from the starting intent, or null if it found
        // none.
        return host.viewModel.deepLinkLiveData.value
    }

    @Test
    fun anUpdateToEachProviderShowsTheStandInsDailyAndQuoteAndATapOpensTheirLink() {
        val app = startProcess()
        val daily = place(app, DailyWidgetProvider::class.java, R.layout.widget_layout_daily)
        val quote = place(app, DailyQuoteWidgetProvider::class.java, R.layout.widget_layout_daily_quote)

        // Each update names only its own widget id, as the system does when it updates one
        // provider.
        deliver(Intent(app, DailyWidgetProvider::class.java).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(daily)))
        deliver(Intent(app, DailyQuoteWidgetProvider::class.java).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(quote)))
        // Five seconds of real time let both providers fetch from the server and redraw their
        // views.
        idle(5_000)

        val title = text(daily, R.id.title)
        // The title must be the one todays() derives from the server's plan for the current hour.
        assertEquals(todays().first, title)
        assertEquals("Daily Mindfulness", text(daily, R.id.top_label))
        // Text and author are compared as one pair, so a quote shown with the wrong author fails
        // even when its text matches.
        assertEquals(todays().second to quotes[todays().second], text(quote, R.id.text) to text(quote, R.id.author))
        // The tap must open the link kept for whichever title the widget showed.
        assertEquals(dailies[title], tap(daily))
        // The quote widget's tap opens the daily-quote link whichever quote it shows.
        assertEquals("mcom://daily_quote", tap(quote))
    }

    @Test
    fun theWorkerTheProgramSchedulesUpdatesBothWidgets() {
        val app = startProcess()
        // Starting the process must already have enqueued exactly one work entry under the
        // widget-update unique name.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(MCApplication.WIDGET_UPDATE_WORK).get().size)
        val daily = place(app, DailyWidgetProvider::class.java, R.layout.widget_layout_daily)
        val quote = place(app, DailyQuoteWidgetProvider::class.java, R.layout.widget_layout_daily_quote)
        // Broadcasts recorded before this count are skipped, so only the updates the worker sends
        // below are examined.
        val before = shadowOf(app).broadcastIntents.size

        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(WidgetUpdateWorker::class.java))
        // Polls up to 60 times and idles 250 ms whenever fewer than two update broadcasts have
        // been sent, so it waits about 15 seconds at most.
        val updates = { shadowOf(app).broadcastIntents.drop(before).filter { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE } }
            .let { sent -> repeat(60) { if (sent().size < 2) idle(250) }; sent() }
        // The broadcasts are keyed by provider class, so both providers must be named, each with
        // only its own widget's id.
        assertEquals(mapOf(DailyWidgetProvider::class.java.name to listOf(daily), DailyQuoteWidgetProvider::class.java.name to listOf(quote)),
            updates.associate { it.component!!.className to it.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)!!.toList() })
        // The recorded broadcasts are handed on through deliver, because the providers no longer
        // receive them from Robolectric's list.
        updates.forEach(::deliver)
        idle(5_000)

        // After the worker's updates, both widgets must show the title and quote todays() derives.
        assertEquals(todays(), text(daily, R.id.title) to text(quote, R.id.text))
    }

    @Test
    fun forYouAsksBothWidgetsToUpdateOnceItHasTheFeedAndTodaysQuote() {
        val app = startProcess()
        val daily = place(app, DailyWidgetProvider::class.java, R.layout.widget_layout_daily)
        val quote = place(app, DailyQuoteWidgetProvider::class.java, R.layout.widget_layout_daily_quote)
        val before = shadowOf(app).broadcastIntents.size

        // launchProgram runs the launcher activity and idles for its default eight seconds, and
        // For You must send both updates within that time.
        launchProgram()

        val updates = shadowOf(app).broadcastIntents.drop(before).filter { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE }
            .map { it.component!!.className to it.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)!!.toList() }
        // Membership is checked rather than equality, so other update broadcasts in the same span
        // do not fail the test, and the failure message prints the whole list.
        assertTrue(updates.toString(), DailyWidgetProvider::class.java.name to listOf(daily) in updates)
        assertTrue(updates.toString(), DailyQuoteWidgetProvider::class.java.name to listOf(quote) in updates)
    }

    @Test
    fun withoutTheServerTheDailyWidgetAsksToLogInAndOpensHome() {
        val app = startProcess()
        // Stopping the server before the widget is placed makes every fetch fail, so the update
        // must fall back to the logged-out content.
        server.stop()
        val daily = place(app, DailyWidgetProvider::class.java, R.layout.widget_layout_daily)

        deliver(Intent(app, DailyWidgetProvider::class.java).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(daily)))
        idle(4_000)

        // Even with a token stored, a failed fetch must show the log-in title and label, and a tap
        // must open the home link.
        assertEquals("Daily meditation", text(daily, R.id.title))
        assertEquals("Log in to see today's daily", text(daily, R.id.label))
        assertEquals("mcom://home", tap(daily))
    }
}
