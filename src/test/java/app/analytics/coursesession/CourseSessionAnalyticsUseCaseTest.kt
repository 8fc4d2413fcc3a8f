/*
 * Drives CourseSessionAnalyticsUseCase through a real analytics stack wired to a local StubServer,
 * while an OkHttp interceptor records every request body as text. AppPreferences and WidgetStore
 * are reflective proxies that answer null or an empty map to every call, and the theme provider
 * always reports Light. After execute, the test first checks that a request naming the completed
 * activity and its session was sent. It then polls SessionRepository's listeners for up to five
 * seconds until the three course events appear.
 */
package app.analytics.coursesession

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.activity.ActivityEvent
import app.activity.ActivityMetadata
import app.activity.ContentCollection
import app.analytics3.TrackEventsUseCase
import app.campaign.CampaignUseCase
import app.course.CourseSessionInfo
import app.course3.FetchCourseUseCase
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.events.batch.BatchEventsManager
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.parcel.MCAppAnalytics
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.repository.SessionRepository
import app.store.AppPreferences
import app.store.WidgetStore
import app.theme2.Theme
import app.theme2.ThemeProvider
import app.util3.CalendarHelper
import app.widget2.WidgetSizeUpdater
import auth.AuthTokenParser
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import logging.Logger2
import okhttp3.Interceptor
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import schedulers.ObserverThread
import session.usecase.FetchCourseSessionUseCase
import stubs.graphql.StubServer
import thememodes.ThemeType
import ui.AnalyticsEvent
import ui.display.DeviceScreen

/** Completing a session's last activity is tracked, sent to the server at once, and followed by the session and course progress events. */
@RunWith(RobolectricTestRunner::class)
class CourseSessionAnalyticsUseCaseTest {
    private val server = StubServer.start(0)
    /**
     * Holds the request bodies in the order they were sent. The assertions search these strings
     * for event names and ids.
     */
    private val sent = mutableListOf<String>()
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.request().body?.let { body -> sent.add(Buffer().also { body.writeTo(it) }.readUtf8()) }
        chain.proceed(chain.request())
    }))

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    @Test
    fun completingTheLastActivityCompletesTheSessionAndProgressesTheCourse() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val logger = Logger2()
        val device = DeviceProperties(context)
        val remote = RemoteRepository(GraphqlRepository(logger, client, HeadersManager(), device, "demo-token", emptyMap()),
            DataModelHandlerFactory(CrashReporter(false)), logger, ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        // Every AppPreferences method answers null, so any read of a preference finds nothing
        // stored.
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, _, _ -> null } as AppPreferences
        // Every WidgetStore method answers an empty map, whatever is asked.
        val widgets = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WidgetStore::class.java)) { _, _, _ -> emptyMap<Any, Any>() } as WidgetStore
        val themes = object : ThemeProvider {
            override fun currentTheme() = Theme.Light
            override val themeFlow = MutableStateFlow<Pair<Theme, ThemeType>?>(null)
        }
        val session = SessionRepository(logger)
        val trackEvents = TrackEventsUseCase(logger, remote, CrashReporter(false))
        val analytics = MCAppAnalytics(context, logger, device, BatchEventsManager(logger, session, trackEvents),
            SessionUseCase(ObserverThread(), { it.run() }, logger, CrashReporter(false), remote, session, preferences, AuthTokenParser()),
            DeviceScreen(context.resources.displayMetrics), CampaignUseCase(remote, preferences, logger), CrashReporter(false), AuthTokenParser(),
            WidgetSizeUpdater(widgets), themes)
        val useCase = CourseSessionAnalyticsUseCase(logger, CrashReporter(false), analytics, CalendarHelper(), trackEvents,
            FetchCourseUseCase(logger, remote, CrashReporter(false)), FetchCourseSessionUseCase(logger, remote, CrashReporter(false)))
        // The session id "c1-1" in CourseSessionInfo is what the recorded requests are searched
        // for below, together with the event name.
        val metadata = ActivityMetadata("a-c1-1-s", "Morning Calm", "PLAYER", "2", ContentCollection(id = "c1", upgradeTo = null), CourseSessionInfo("c1-1", 1, "Day 1"))

        val result = useCase.execute(ActivityEvent(AnalyticsEvent.COURSE_ACTIVITY_COMPLETED, metadata))

        // This check runs right after execute returns, so the tracking request must already be in
        // sent. The session and course events are only waited for afterwards.
        assertTrue(result.error == null)
        assertTrue(sent.any { "course_activity_completed" in it && "c1-1" in it })
        val end = System.currentTimeMillis() + 5_000
        // Polls every 20 ms until three listeners are registered or five seconds have passed. If
        // fewer arrive, the equality below fails and shows the names actually received.
        while (session.listeners.value.size < 3 && System.currentTimeMillis() < end) Thread.sleep(20)
        // The names are compared as sets, so the order in which they arrive and any repeated names
        // do not matter.
        assertEquals(setOf("course_activity_completed", "course_session_completed", "course_progressed"),
            session.listeners.value.map { it.name }.toSet())
    }
}
