/*
 * Sends a five-star rating of single s1 through the rate-singles use case against a StubServer,
 * then checks the single's aggregate ratings and user u1's record on the server. AppPreferences is
 * a dynamic proxy, so the use case gets null from every preferences call.
 */
package rate

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.batch.IdBatch
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.reporting.CrashReporter
import app.result.MCResult
import app.store.AppPreferences
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.StubServer
import ui.display.DeviceScreen

/** The rating sheet rates the rated singles by their content ids (the server's ID strings). */
@RunWith(RobolectricTestRunner::class)
class RateSinglesUseCaseTest {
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
    fun aSingleIsRatedByItsContentId() = runBlocking {
        val network = GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap())
        val remote = RemoteRepository(network, DataModelHandlerFactory(CrashReporter(false)), Logger2(),
            ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        // Every method of this proxy returns null; a method with a primitive return type would
        // throw NullPointerException on unboxing.
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, _, _ -> null } as AppPreferences
        // IdBatch carries the rating 5 and the single's id; the cast fails the test if the use
        // case returns anything other than an MCResult.
        val result = RateSinglesUseCase(remote, preferences, Logger2(), CrashReporter(false)).execute(IdBatch(5, listOf("s1"))) as MCResult

        assertNull(result.error)
        // The starting data holds ten ratings of s1 (average 4.5): the five stars are the eleventh, in the user's record.
        assertEquals(mapOf("average" to 50.0 / 11, "total" to 11L), server.record("single", "s1")["ratings"])
        // The record holds numbers as Long, so the expected map uses 5L; an Int 5 would not be
        // equal to it.
        assertEquals(mapOf("s1" to 5L), server.record("user", "u1")["ratings"])
    }
}
