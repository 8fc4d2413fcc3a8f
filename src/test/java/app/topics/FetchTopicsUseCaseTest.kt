/*
 * Builds the real network path, an Apollo client over OkHttp pointed at a local stub server, then
 * feeds it through RemoteRepository into FetchTopicsUseCase. Each call's Observable is collected
 * synchronously. A forced refresh must come from the network; a following cache-first call on the
 * same use case instance must come from memory with an equal payload. The second call depends on
 * the first having run on that same instance.
 */
package app.topics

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
import app.result.LoadSource
import app.result.MCResult
import com.daltetia.android.domain.usecase.common.MCTopic
import io.reactivex.rxjava3.core.Observable
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.display.DeviceScreen
import ui.display.ImagePreloader

/** The topics list against the server stand-in: fetched, then served from memory when the cache may answer. */
@RunWith(RobolectricTestRunner::class)
class FetchTopicsUseCaseTest {
    private val server = StubServer.start(0)
    /**
     * The interceptor reads this manager's headers on every request, so headers put in it after
     * the client is built still reach each call.
     */
    private val headersManager = HeadersManager()
    /**
     * header() replaces any value already on the request under the same name instead of adding a
     * second one.
     */
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        // The client is closed before its server is stopped.
        client.close()
        server.stop()
    }

    @Test
    fun featuredTopicsAreFetchedThenServedFromMemoryCacheFirst() {
        val remote = RemoteRepository(
            GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap()),
            DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        // The executor lambda runs each Runnable at once on the calling thread.
        val useCase = FetchTopicsUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote,
            ImagePreloader(context), SessionRepository(Logger2()))
        // toList().blockingGet() waits for completion, and single() fails if the source emits no
        // result or more than one.
        fun run(params: FetchParams?) = (useCase.createSource(params) as Observable<*>).toList().blockingGet().map { it as MCResult }.single()

        val fetched = run(FetchParams(forceRefresh = true))
        assertEquals(LoadSource.FRESH, fetched.type)
        // The ids come from the stub server's topic data, in its order.
        assertEquals(listOf("t1", "t2"), ((fetched.success as ItemPayload).payload as List<*>).map { (it as MCTopic).id })
        val cached = run(FetchParams(cachePolicy = CachePolicy.CACHE_FIRST))
        assertEquals(LoadSource.CACHE, cached.type)
        // The comparison uses equals, so an equal copy passes as well as the same list.
        assertEquals((fetched.success as ItemPayload).payload, (cached.success as ItemPayload).payload)
    }
}
