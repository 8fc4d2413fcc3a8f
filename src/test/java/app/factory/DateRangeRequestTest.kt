/*
 * Exercises two use cases against the stub server through a real RemoteRepository: recommendations
 * for one content id, then user daily metrics over a date range. Both tests call createSource,
 * treat the result as an RxJava Observable and block on it, so every assertion runs after the
 * stream completes. The first test shows a second call served from memory with the same payload.
 * The second shows a cache emission followed by a fresh one, the fresh list handed to the offline
 * store, and a repeat call whose first emission already holds those days.
 */
package app.factory

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.fetch.RemoteRepository
import app.cache.CachePolicy
import app.recommendations.FetchRecommendationsUseCase
import app.metrics.DailyMetricsRequest
import app.metrics.FetchUserDailyMetricsUseCase
import app.repository.SessionRepository
import app.store.ContentRepository
import java.lang.reflect.Proxy
import app.result.LoadSource
import app.result.MCResult
import domain.request.MixedRequestParams
import io.reactivex.rxjava3.core.Observable
import schedulers.ObserverThread
import app.format.AnalyticsHelper
import app.image.ClientConfig
import app.model.ItemPayload
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.reporting.CrashReporter
import com.daltetia.android.domain.usecase.common.MCCollection
import com.daltetia.android.domain.usecase.common.MCUserDailyMetrics
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.StubServer
import ui.display.DeviceScreen

/** The use cases on the two queries DateRangeRequest builds (recommendations for a content, daily metrics over dates), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DateRangeRequestTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    /**
     * The interceptor copies whatever headers headersManager holds at send time onto every
     * request, so header changes made by the repository reach the stub server.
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
    fun recommendationsAreFetchedThenServedFromMemory() {
        // The runner { it.run() } runs any work handed to it at once on the calling thread.
        val useCase = FetchRecommendationsUseCase(Logger2(), SessionRepository(Logger2()), remote, CrashReporter(false), ObserverThread(), { it.run() })
        fun run(policy: CachePolicy) = (useCase.createSource(MixedRequestParams("s1", cachePolicy = policy)) as Observable<*>).blockingSingle() as MCResult
        // Even under CACHE_ONLY, the first call with nothing in memory comes back FRESH from the
        // server; the repeat below is then answered from memory.
        val fetched = run(CachePolicy.CACHE_ONLY)
        assertEquals(LoadSource.FRESH, fetched.type)
        assertEquals("recommended-s1", ((fetched.success as ItemPayload).payload as MCCollection).id)
        val cached = run(CachePolicy.CACHE_ONLY)
        assertEquals(LoadSource.CACHE, cached.type)
        assertEquals((fetched.success as ItemPayload).payload, (cached.success as ItemPayload).payload)
    }

    @Test
    fun dailyMetricsOfTheDatesAreFetchedKeptOfflineAndThenServedFromMemoryFirst() {
        var offline: List<*>? = null
        // A proxy takes the offline store's place: only addUserDailyMetrics is allowed, its list
        // is kept in offline, and any other call fails the test.
        val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentRepository::class.java)) { _, m, args ->
            if (m.name != "addUserDailyMetrics") throw AssertionError("unexpected offline call ${m.name}")
            offline = args[0] as List<*>
            MCResult(true)
        } as ContentRepository
        val useCase = FetchUserDailyMetricsUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, store, SessionRepository(Logger2()))
        val request = DailyMetricsRequest(AnalyticsHelper.parseDate("2025-01-02")!!, AnalyticsHelper.parseDate("2025-01-31")!!)
        fun days(result: MCResult) = ((result.success as ItemPayload).payload as List<*>).map { AnalyticsHelper.formatDate((it as MCUserDailyMetrics).date!!) }

        val first = (useCase.createSource(request) as Observable<*>).toList().blockingGet().map { it as MCResult }
        // One subscription emits twice, a CACHE result first and then the FRESH one; the stub
        // answers three days inside the requested range, not every day of it.
        assertEquals(listOf(LoadSource.CACHE, LoadSource.FRESH), first.map { it.type })
        assertEquals(listOf("2025-01-02", "2025-01-03", "2025-01-05"), days(first[1]))
        assertEquals((first[1].success as ItemPayload).payload, offline)
        val second = (useCase.createSource(request) as Observable<*>).toList().blockingGet().map { it as MCResult }
        assertEquals(days(first[1]), days(second[0]))
    }
}
