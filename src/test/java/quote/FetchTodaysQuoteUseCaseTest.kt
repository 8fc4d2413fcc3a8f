/*
 * Runs the today's-quote use case against a StubServer through the real Apollo, GraphQL and
 * remote-repository stack under Robolectric. It checks the fetched quote against the server's own
 * record for today, then checks that a new widget store over the same preferences reads the same
 * quote back. Each test instance builds its own server and client, and tearDown closes them.
 */
package quote

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.model.ItemPayload
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.reporting.CrashReporter
import com.daltetia.android.data.local.PreferencesWidgetRepository
import com.daltetia.android.domain.usecase.common.MCQuote
import kotlinx.coroutines.runBlocking
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.StubServer
import ui.display.DeviceScreen
import kotlinx.coroutines.flow.first
import storage.SharedPreferencesStore

/** Today's quote from the server stand-in, kept in the widget store. */
@RunWith(RobolectricTestRunner::class)
class FetchTodaysQuoteUseCaseTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    /**
     * The interceptor reads headersManager.headers each time a request goes out. GraphqlRepository
     * is given this same HeadersManager, so whatever headers it holds at that moment are copied
     * onto the request.
     */
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    @Test
    fun todaysQuoteIsFetchedAndKeptForTheWidget() {
        val remote = RemoteRepository(
            GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap()),
            DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        val prefs = SharedPreferencesStore(context.getSharedPreferences("widgets", 0))
        val widgets = PreferencesWidgetRepository(prefs, Logger2())

        // execute returns a nullable result; the !! turns a null into a NullPointerException that
        // fails the test.
        val result = runBlocking { FetchTodaysQuoteUseCase(remote, widgets, Logger2(), CrashReporter(false)).execute(Unit) }!!

        val quote = (result.success as ItemPayload).payload as MCQuote
        // The stand-in's rule: its quotes in turn, one a day (UTC).
        val today = server.record("quote", "q${java.time.LocalDate.now(java.time.ZoneOffset.UTC).toEpochDay() % 3 + 1}")
        // Pairing id with text lets one assertion report both values when either differs.
        assertEquals(today["id"] to today["text"], quote.id to quote.text)
        // A store made afresh (the widget's, after a restart) reads the quote back from preferences.
        val read = runBlocking { PreferencesWidgetRepository(prefs, Logger2()).dailyQuote().first() } as MCQuote
        assertEquals(quote.id to quote.text, read.id to read.text)
    }
}
