/*
 * Sends analytics events through BatchEventsManager, TrackEventsUseCase and a real
 * RemoteRepository. An OkHttp interceptor parses each outgoing request body as JSON into sent.
 * SessionRepository's listeners hold the queued events. After a successful flush they are empty;
 * after a flush against a stopped server they hold the events again. Both tests run inside
 * runBlocking, so flush is awaited before the checks.
 */
package app.events.batch

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.analytics3.AnalyticsEvent
import app.analytics3.TrackEventsUseCase
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.reporting.CrashReporter
import app.repository.SessionRepository
import kotlinx.coroutines.runBlocking
import logging.Logger2
import okhttp3.Interceptor
import okio.Buffer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.StubServer
import ui.display.DeviceScreen
import java.util.Date

/** The queued analytics events go to the server stand-in as one Events mutation; a failed send queues them again. */
@RunWith(RobolectricTestRunner::class)
class BatchEventsManagerTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    /**
     * One entry per request body, in send order.
     */
    private val sent = mutableListOf<JSONObject>()
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.request().body?.let { body -> sent.add(JSONObject(Buffer().also { body.writeTo(it) }.readUtf8())) }
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val session = SessionRepository(Logger2())
    /**
     * run keeps the remote chain local so only the manager is a field; session is passed in so the
     * queue can be read afterwards.
     */
    private val manager = run {
        val remote = RemoteRepository(GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap()),
            DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        BatchEventsManager(Logger2(), session, TrackEventsUseCase(Logger2(), remote, CrashReporter(false)))
    }

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    @Test
    fun flushSendsTheQueuedEventsWithTheirPropertiesAndTime() = runBlocking {
        // sent.single() below shows that these two calls and the flush together make only one
        // request.
        manager.launchBatchEvent(AnalyticsEvent("Screen Viewed", mapOf("tab_id" to 2), Date(1767225600000L)), false)
        manager.launchBatchEvent(AnalyticsEvent("Button Tapped", null, Date(1767225601000L)), false)

        manager.flush()

        // Both events travel in one mutation's variables.events array, in the order they were
        // queued.
        val events = sent.single().getJSONObject("variables").getJSONArray("events")
        assertEquals("Screen Viewed", events.getJSONObject(0).getString("name"))
        // The integer 2 arrives as the string "2" in properties.
        assertEquals("2", events.getJSONObject(0).getJSONObject("properties").getString("tab_id"))
        // The Date's milliseconds go out unchanged as timestamp.
        assertEquals(1767225600000L, events.getJSONObject(0).getLong("timestamp"))
        assertEquals("Button Tapped", events.getJSONObject(1).getString("name"))
        // Nothing is left queued after the send.
        assertTrue(session.listeners.value.isEmpty())
    }

    @Test
    fun eventsASendFailsForAreQueuedAgain() = runBlocking {
        // Stopping the server first makes the send fail at the transport.
        server.stop()
        manager.launchBatchEvent(AnalyticsEvent("Screen Viewed", null, Date()), false)

        manager.flush()

        // The failed event is back in the queue, matched by its name.
        assertEquals(listOf("Screen Viewed"), session.listeners.value.map { it.name })
    }
}
