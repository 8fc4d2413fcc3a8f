/*
 * Builds a DevConsoleViewModel over a real LogoutUseCase and RemoteRepository. Each interface it
 * needs but the test does not build is a java.lang.reflect.Proxy recorder. Every recorder appends
 * "Interface.method" and the call's first argument to calls, so the test can read back what was
 * stored and in what order. The test sets a base URL, enables it and applies. It then polls the
 * main looper until restartEvent fires and checks the recorded preference writes.
 */
package app.devconsole

import app.home.quietAnalytics
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.campaign.CampaignUseCase
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.reporting.CrashReporter
import app.repository.AppInMemoryRepository
import app.repository.SessionRepository
import app.store.AppPreferences
import devconsole.DevConsoleUseCase
import environment.Environment2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import logging.Logger2
import logout.LogoutUseCase
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.Analytics2
import ui.AnalyticsEvent
import ui.display.DeviceScreen
import java.lang.reflect.Proxy

/** The development console: applying a new server logs the user out there, then stores the new base URL and asks for a restart. */
@RunWith(RobolectricTestRunner::class)
class DevConsoleViewModelTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Shared by every recorder in this test instance, in call order.
     */
    private val calls = mutableListOf<Pair<String, Any?>>()

    /**
     * reified T lets one function record any interface; entries are named like
     * AppPreferences.clear.
     */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
        calls += "${T::class.simpleName}.${m.name}" to args?.firstOrNull()
        // Only two methods get non-null answers: an empty current base URL and -1 for the opt-in;
        // every other method returns null.
        when (m.name) {
            "getCurrentAPIBaseUrl" -> ""
            "isOptionalOnboardingOptIn" -> -1
            else -> null
        }
    } as T

    private val analytics = quietAnalytics()

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    @Test
    fun applyingANewServerLogsOutThenStoresItAndRestarts() {
        val remote = RemoteRepository(GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap()),
            DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        // The same preferences recorder goes to the logout use case, the campaign use case and the
        // console, so all their writes land in one calls list.
        val preferences = recorder<AppPreferences>()
        // The bare recorder() calls take their interface from the constructor's parameter types; {
        // it.run() } runs work on the calling thread.
        val logout = LogoutUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, preferences, SessionRepository(Logger2()),
            AppInMemoryRepository(Logger2()), recorder(), recorder(), CampaignUseCase(remote, preferences, Logger2()), recorder(), recorder(), recorder())
        val console = DevConsoleViewModel(Logger2(), analytics, DevConsoleUseCase(preferences, Logger2(), Environment2()), logout, DeviceProperties(context))

        // setupComponents fills settings, whose enabled flag starts null.
        console.setupComponents()
        val shown = console.settings!!
        assertEquals(null, shown.enabled)
        shown.baseUrl = server.url()
        shown.enabled = true
        console.applySettings()
        // Waits at most 100 rounds of 20 ms, about two seconds, draining the main looper each
        // round so that posted work runs.
        repeat(100) { if (console.restartEvent.value == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }

        assertEquals(Unit, console.restartEvent.value)
        // calls.last picks the latest call to that setter; its recorded first argument is the
        // value stored.
        assertEquals(server.url(), calls.last { it.first == "AppPreferences.setCurrentAPIBaseUrl" }.second)
        assertEquals(1, calls.last { it.first == "AppPreferences.setOptionalOnboardingOptIn" }.second)
        val names = calls.map { it.first }
        // indexOf returns -1 when clear was never called, which falls outside 0 until the setter's
        // index, so the check fails both when clear is missing and when it comes after the URL is
        // stored.
        assertTrue(names.indexOf("AppPreferences.clear") in 0 until names.indexOf("AppPreferences.setCurrentAPIBaseUrl"))
    }
}
