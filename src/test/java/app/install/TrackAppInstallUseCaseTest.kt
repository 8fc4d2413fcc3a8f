/*
 * Builds the real analytics chain around TrackAppInstallUseCase and runs it twice, as two
 * launches. The chain is an Apollo client on a StubServer, a RemoteRepository, a
 * BatchEventsManager and a SessionUseCase. AppPreferences and WidgetStore are dynamic proxies, and
 * the preferences proxy keeps one shared Int, so the second run reads the version code the first
 * run wrote. After both runs the test polls the SessionRepository's listeners, where queued events
 * appear, and expects exactly one install event with the user's properties.
 */
package app.install

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.analytics3.TrackEventsUseCase
import app.campaign.CampaignUseCase
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.events.batch.BatchEventsManager
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.parcel.MCAppAnalytics
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.repository.SessionRepository
import app.store.AppPreferences
import app.store.WidgetStore
import app.theme2.Theme
import app.theme2.ThemeProvider
import app.usecase.UseCase
import app.widget2.WidgetSizeUpdater
import auth.AuthTokenParser
import io.reactivex.rxjava3.observers.DisposableCompletableObserver
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import schedulers.ObserverThread
import stubs.graphql.StubServer
import thememodes.ThemeType
import ui.display.DeviceScreen

/** The install, tracked on the first launch only, reaches the analytics' event batch with the user's properties (with no Segment key nothing else is sent). */
@RunWith(RobolectricTestRunner::class)
class TrackAppInstallUseCaseTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server and
     * client.
     */
    private val server = StubServer.start(0)
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient())

    @After
    fun tearDown() {
        // The client is closed first, while the server it points at is still running.
        client.close()
        server.stop()
    }

    @Test
    fun theFirstLaunchQueuesTheInstallEventOnceWithTheUserProperties() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val logger = Logger2()
        val device = DeviceProperties(context)
        val remote = RemoteRepository(GraphqlRepository(logger, client, HeadersManager(), device, "demo-token", emptyMap()),
            DataModelHandlerFactory(CrashReporter(false)), logger, ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        // Starts at -1 until the use case stores a version code; every proxy call other than
        // setPreviousVersionCode answers this value.
        var storedCode = -1
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, args ->
            if (m.name == "setPreviousVersionCode") { storedCode = args[0] as Int; null } else storedCode
        } as AppPreferences
        // Every WidgetStore call answers the map {3: "small"}, which is why the test expects
        // widgets_installed to be ["small"].
        val widgets = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WidgetStore::class.java)) { _, _, _ -> mapOf(3 to "small") } as WidgetStore
        // A fixed Dark theme, which the event's "theme" parameter is checked against.
        val themes = object : ThemeProvider {
            override fun currentTheme() = Theme.Dark
            override val themeFlow = MutableStateFlow<Pair<Theme, ThemeType>?>(Theme.Dark to ThemeType.DARK)
        }
        // One SessionRepository is shared by the batch manager and the session use case; its
        // listeners are where the test reads the queued event.
        val session = SessionRepository(logger)
        val analytics = MCAppAnalytics(context, logger, device, BatchEventsManager(logger, session, TrackEventsUseCase(logger, remote, CrashReporter(false))),
            SessionUseCase(ObserverThread(), { it.run() }, logger, CrashReporter(false), remote, session, preferences, AuthTokenParser()),
            DeviceScreen(context.resources.displayMetrics), CampaignUseCase(remote, preferences, logger), CrashReporter(false), AuthTokenParser(),
            WidgetSizeUpdater(widgets), themes)
        // The executor { it.run() } runs each task on the calling thread instead of a pool.
        val install = TrackAppInstallUseCase(ObserverThread(), { it.run() }, logger, CrashReporter(false), preferences, device, analytics)

        // Two runs stand for two launches. The main looper is idled after each run, so posted
        // results arrive before the next run reads the stored code.
        repeat(2) {
            UseCase.execute(install, object : DisposableCompletableObserver() {
                override fun onComplete() = Unit
                // Rethrows the use case's error instead of dropping it.
                override fun onError(e: Throwable) = throw e
            }, null)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Polls for up to 5 s, in 20 ms steps, until the first event appears. The extra 200 ms
        // sleep gives a duplicate from the second run time to arrive, so single() would then fail.
        val end = System.currentTimeMillis() + 5_000
        while (session.listeners.value.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(200)

        // single() fails on zero or several events, so the second launch must not queue another
        // install.
        val event = session.listeners.value.single()
        assertEquals("app_installed", event.name)
        assertEquals(device.deviceId, event.params!!["device_id"])
        assertEquals("ANDROID", event.params!!["platform"])
        assertEquals("Dark", event.params!!["theme"])
        assertEquals(listOf("small"), (event.params!!["widgets_installed"] as Collection<*>).toList())
        // The stored code is the client build as an Int, or 0 when it is not numeric (for example
        // "abc" gives 0).
        assertEquals(device.clientBuild.toIntOrNull() ?: 0, storedCode)
    }
}
