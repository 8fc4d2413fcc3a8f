package app.factory

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.cache.QueryCachePolicy
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.fetch.RemoteRepository
import app.cache.CachePolicy
import app.recommendations.FetchRecommendationsUseCase
import app.repository.SessionRepository
import app.result.LoadSource
import app.result.MCResult
import domain.request.MixedRequestParams
import io.reactivex.rxjava3.core.Observable
import schedulers.ObserverThread
import app.format.AnalyticsHelper
import app.graphql.UserDailyMetricsData
import app.image.ClientConfig
import app.model.ItemPayload
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.reporting.CrashReporter
import com.daltetia.android.domain.usecase.common.MCCollection
import com.daltetia.android.domain.usecase.common.MCUserDailyMetrics
import data.model.GraphQLResponse
import data.model.OperationData
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.StubServer
import ui.display.DeviceScreen

/** The two queries DateRangeRequest builds, against the server stand-in: recommendations for a content (through their use case) and daily metrics over dates. */
@RunWith(RobolectricTestRunner::class)
class DateRangeRequestTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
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
    fun recommendationsAreFetchedThenServedFromMemoryAndDailyMetricsComeForTheDates() {
        val useCase = FetchRecommendationsUseCase(Logger2(), SessionRepository(Logger2()), remote, CrashReporter(false), ObserverThread(), { it.run() })
        fun run(policy: CachePolicy) = (useCase.createSource(MixedRequestParams("s1", cachePolicy = policy)) as Observable<*>).blockingSingle() as MCResult
        val fetched = run(CachePolicy.CACHE_ONLY)
        assertEquals(LoadSource.FRESH, fetched.type)
        assertEquals("recommended-s1", ((fetched.success as ItemPayload).payload as MCCollection).id)
        val cached = run(CachePolicy.CACHE_ONLY)
        assertEquals(LoadSource.CACHE, cached.type)
        assertEquals((fetched.success as ItemPayload).payload, (cached.success as ItemPayload).payload)

        val response = remote.networkManager.query(DateRangeRequest(AnalyticsHelper.parseDate("2025-01-02")!!, AnalyticsHelper.parseDate("2025-01-31")!!, 20, 0, remote.imageSizeManager), QueryCachePolicy.NETWORK_ONLY)
            .blockingSingle()
        @Suppress("UNCHECKED_CAST")
        val metrics = DataModelHandlerFactory(CrashReporter(false)).createDataModelHandler(UserDailyMetricsData::class.java)
            .toResult(response as GraphQLResponse<OperationData>)
        assertEquals(listOf("2025-01-02", "2025-01-03", "2025-01-05"), ((metrics.success as ItemPayload).payload as List<*>).map { AnalyticsHelper.formatDate((it as MCUserDailyMetrics).date!!) })
    }
}
