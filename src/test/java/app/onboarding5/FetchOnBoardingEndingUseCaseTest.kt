/*
 * Drives FetchOnBoardingEndingUseCase over the real network chain: an Apollo client on OkHttp
 * aimed at a stub GraphQL server, wrapped by GraphqlRepository and RemoteRepository, with a
 * SessionRepository as the store. Two CACHE_FIRST fetches run in a row. The first must reach the
 * server and leave its BannerContent in the store, and the second must hand back that very object.
 */
package app.onboarding5

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.cache.CachePolicy
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.model.ItemPayload
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.reporting.CrashReporter
import app.repository.SessionRepository
import app.result.MCResult
import banner.BannerContent
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.display.DeviceScreen

/** The onboarding ending's banner, fetched from the server stand-in once and then answered from memory. */
@RunWith(RobolectricTestRunner::class)
class FetchOnBoardingEndingUseCaseTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    /**
     * Reads headersManager.headers on every request, not once when the client is built, and copies
     * each entry onto it; OkHttp's header() replaces any value already set under that name.
     */
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        // JUnit makes a new instance for each test, so every test owns its own server and client;
        // the client closes before the server stops.
        client.close()
        server.stop()
    }

    @Test
    fun cacheFirstFetchesTheEndingBannerOnceAndKeepsIt() {
        val network = GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap())
        val remote = RemoteRepository(network, DataModelHandlerFactory(CrashReporter(false)), Logger2(),
            ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        val store = SessionRepository(Logger2())
        val useCase = FetchOnBoardingEndingUseCase(Logger2(), store, remote, CrashReporter(false), ObserverThread(), { it.run() })

        // blockingFirst waits for the first emission. Each cast throws ClassCastException, failing
        // the test, unless the result is a success carrying a BannerContent.
        val fetched = ((useCase.fetchWithPolicy(CachePolicy.CACHE_FIRST).blockingFirst() as MCResult).success as ItemPayload).payload as BannerContent
        assertEquals("You're all set", fetched.title)
        assertEquals("mcom://home", fetched.ctaUrl)
        assertSame(fetched, store.status)

        val again = ((useCase.fetchWithPolicy(CachePolicy.CACHE_FIRST).blockingFirst() as MCResult).success as ItemPayload).payload
        // assertSame compares references, so a freshly parsed but equal banner would fail: the
        // second call must be answered from the store.
        assertSame(fetched, again)
    }
}
