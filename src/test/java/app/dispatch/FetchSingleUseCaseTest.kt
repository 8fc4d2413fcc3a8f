/*
 * Runs FetchSingleUseCase with a CACHE_FIRST request through a real Apollo client and
 * RemoteRepository. The offline ContentRepository is a Proxy backed by one local variable.
 * getSingle returns whatever was last stored, addItem stores its argument, and any other method
 * throws AssertionError. The collected results must be an offline-cache emission followed by a
 * fresh one, whose single and related collections match the server's data and equal what was kept.
 */
package app.dispatch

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
import app.query.CachedQueryRequest
import app.reporting.CrashReporter
import app.repository.AppInMemoryRepository
import app.result.LoadSource
import app.result.MCResult
import app.store.ContentRepository
import com.daltetia.android.domain.usecase.common.MCSingle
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

/** The single use case fetching one single with its related collections (KeyedRequest's SingleDetailQuery) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FetchSingleUseCaseTest {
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
    fun cacheFirstServesTheOfflineSingleThenFetchesItWithItsRelatedCollectionsAndKeepsItOffline() {
        val network = GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap())
        val remote = RemoteRepository(network, DataModelHandlerFactory(CrashReporter(false)), Logger2(),
            ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        // Starts null, so the first getSingle finds no offline single.
        var kept: MCSingle? = null
        // Both answers and the stored value run through the proxy's invocation handler, so kept
        // always shows the last addItem.
        val offline = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentRepository::class.java)) { _, m, args ->
            when (m.name) {
                "getSingle" -> kept
                "addItem" -> { kept = args[0] as MCSingle; MCResult(true) }
                else -> throw AssertionError("unexpected offline call ${m.name}")
            }
        } as ContentRepository
        // { it.run() } runs each handed Runnable on the calling thread.
        val useCase = FetchSingleUseCase(Logger2(), AppInMemoryRepository(Logger2()), offline, remote, CrashReporter(false), ObserverThread(), { it.run() })

        // CachedQueryRequest pairs the id with the cache policy; collecting to a list waits until
        // the source completes.
        val results = (useCase.createSource(CachedQueryRequest("s1", CachePolicy.CACHE_FIRST)) as Observable<*>).toList().blockingGet().map { it as MCResult }

        // An OFFLINE_CACHE result comes first even though kept starts null.
        assertEquals(listOf(LoadSource.OFFLINE_CACHE, LoadSource.FRESH), results.map { it.type })
        val single = (results[1].success as ItemPayload).payload as MCSingle
        assertEquals(listOf("s1", "Morning Calm"), listOf(single.id, single.title))
        // The related collections keep the server's order.
        assertEquals(listOf("col1", "col2"), single.relatedCollections.map { it.id })
        // The first collection's first three items are s1, c1 and b1, so the single itself appears
        // in its own related collection.
        assertEquals(listOf("s1", "c1", "b1"), single.relatedCollections[0].results.items.take(3).map { it.id })
        // Equality with kept shows that the fresh single is what addItem stored.
        assertEquals(single, kept)
    }
}
