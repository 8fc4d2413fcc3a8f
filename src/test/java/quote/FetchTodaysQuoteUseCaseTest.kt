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
import app.store.WidgetStore
import com.daltetia.android.domain.usecase.common.MCQuote
import kotlinx.coroutines.runBlocking
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.StubServer
import ui.display.DeviceScreen
import java.lang.reflect.Proxy

/** Today's quote from the server stand-in, handed to the widget store. */
@RunWith(RobolectricTestRunner::class)
class FetchTodaysQuoteUseCaseTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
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
        var kept: MCQuote? = null
        val widgets = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WidgetStore::class.java)) { _, m, args ->
            if (m.name != "setDailyQuote") throw AssertionError("unexpected widget store call ${m.name}")
            kept = args[0] as MCQuote
            true
        } as WidgetStore

        val result = runBlocking { FetchTodaysQuoteUseCase(remote, widgets, Logger2(), CrashReporter(false)).execute(Unit) }!!

        val quote = (result.success as ItemPayload).payload as MCQuote
        assertTrue(quote.id in listOf("q1", "q2", "q3"))
        assertEquals(quote, kept)
    }
}
