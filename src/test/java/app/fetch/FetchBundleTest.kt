/*
 * Fetches one bundle through a RemoteRepository backed by the stub server, once in full and once
 * for its type alone, both with NETWORK_ONLY. A fresh server and Apollo client are built for each
 * test instance and closed after each test.
 */
package app.fetch

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.cache.CachePolicy
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.image.ClientConfig
import app.model.ItemPayload
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.reporting.CrashReporter
import com.daltetia.android.domain.usecase.common.MCBundle
import com.daltetia.android.domain.usecase.common.MCBundleType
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

/** A bundle with its collections, and its type alone, from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FetchBundleTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    /**
     * Each request gets the headers headersManager holds when it is sent, which carries whatever
     * headers the repository sets there.
     */
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val remote = RemoteRepository(
        GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap()),
        DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics)))

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    @Test
    fun bundleComesWithItsCollections() {
        // runBlocking bridges the suspending fetchBundle into this plain JUnit test; the bundle is
        // expected to hold exactly one collection.
        val result = runBlocking { remote.fetchBundle("b1", 100, 0, CachePolicy.NETWORK_ONLY) }

        val bundle = (result.success as ItemPayload).payload as MCBundle
        assertEquals("Breath Basics", bundle.title)
        assertEquals(listOf("col4"), bundle.results.map { it.id })
    }

    @Test
    fun bundleTypeIsReadAlone() {
        val result = runBlocking { remote.getBundleType("b1", CachePolicy.NETWORK_ONLY) }

        // The payload here is the MCBundleType value itself, not a bundle object.
        assertEquals(MCBundleType.PLAYLIST, (result.success as ItemPayload).payload)
    }
}
