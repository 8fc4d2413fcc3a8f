/*
 * Runs the user-metrics use case twice with a default CacheConfig. The remote side goes through a
 * StubServer, and the offline store is a proxy that keeps one value in a local variable. The first
 * run finds nothing kept, emits a single result and stores it; the second run must emit the kept
 * copy first and then a fresh one. Work is handed to a lambda that runs it at once on the calling
 * thread.
 */
package usecase.metrics

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.cache3.CacheConfig
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.model.ItemPayload
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.reporting.CrashReporter
import app.result.LoadSource
import app.result.MCResult
import app.store.ContentRepository
import com.daltetia.android.domain.usecase.common.MCUserMetrics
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
import java.lang.reflect.Proxy

/** The user-metrics use case fetching the demo user's listening totals against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FetchUserMetricsUseCaseTest {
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
    fun cacheFirstFetchesTheUsersMetricsKeepsThemAndServesTheKeptCopyFirstNextTime() {
        val network = GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap())
        val remote = RemoteRepository(network, DataModelHandlerFactory(CrashReporter(false)), Logger2(),
            ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        var kept: MCUserMetrics? = null
        // getUserMetrics returns whatever addUserMetrics last stored, null before the first store.
        // Any other method throws AssertionError, so the test fails if the use case touches the
        // store in any other way.
        val offline = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentRepository::class.java)) { _, m, args ->
            when (m.name) {
                "getUserMetrics" -> kept
                "addUserMetrics" -> { kept = args[0] as MCUserMetrics; null }
                else -> throw AssertionError("unexpected offline call ${m.name}")
            }
        } as ContentRepository
        // The lambda runs each task at once on the calling thread, so the blocking collection
        // below sees every emission.
        val useCase = FetchUserMetricsUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, offline)

        // toList().blockingGet() waits for the source to complete; a source that never completes
        // would hang the test.
        val first = (useCase.createSource(CacheConfig()) as Observable<*>).toList().blockingGet().map { it as MCResult }

        val metrics = (first.single().success as ItemPayload).payload as MCUserMetrics
        // The expected numbers are Ints, so the fields must be Ints too; a Long 4800 would not be
        // equal.
        assertEquals(listOf("u1", 4800, 8, 3), listOf(metrics.userId, metrics.totalPlayedSeconds, metrics.totalPlayedSessions, metrics.longestStreak))
        // The use case must have handed the same metrics to addUserMetrics; this check depends on
        // MCUserMetrics equality.
        assertEquals(metrics, kept)
        val second = (useCase.createSource(CacheConfig()) as Observable<*>).toList().blockingGet().map { it as MCResult }
        // The second run gives two results in order: the kept copy tagged CACHE, then the server's
        // copy tagged FRESH.
        assertEquals(listOf(LoadSource.CACHE, LoadSource.FRESH), second.map { it.type })
    }
}
