/*
 * Runs FetchDailyUseCase end to end over a real Apollo client, GraphqlRepository and
 * RemoteRepository talking to a StubServer, with a SharedPreferences-backed offline feed store
 * behind it. An OkHttp interceptor copies HeadersManager's headers onto each request. The one test
 * subscribes twice. The first run must emit an offline-cache result and then a fresh one, and it
 * must leave the daily and its moment single in the offline store. The second run starts from what
 * the first run kept.
 */
package app.daily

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
import app.repository.AppInMemoryRepository
import app.result.LoadSource
import app.result.MCResult
import com.daltetia.android.data.local.PreferencesOfflineFeedRepository
import com.daltetia.android.domain.usecase.common.MCDaily
import io.reactivex.rxjava3.core.Observable
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import schedulers.ObserverThread
import storage.SharedPreferencesStore
import stubs.graphql.StubServer
import ui.display.DeviceScreen

/** The daily use case fetching one daily by id against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FetchDailyUseCaseTest {
    /**
     * Created as a field, so JUnit's new instance per test method gives each test its own server.
     */
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    /**
     * The interceptor reads headersManager.headers when each request is sent, not when the client
     * is built, so headers the repository stores later still go out.
     */
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        // Both the client and the server belong to this test instance, so each test releases its
        // own.
        client.close()
        server.stop()
    }

    @Test
    fun cacheFirstServesTheOfflineDailyThenFetchesItAndKeepsItOffline() {
        // headersManager is the same object the interceptor reads, which is how headers set by the
        // repository reach the server.
        val network = GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap())
        val remote = RemoteRepository(network, DataModelHandlerFactory(CrashReporter(false)), Logger2(),
            ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        // Mode 0 is MODE_PRIVATE; the file named offline is where the use case keeps the daily,
        // and the test reads it back from there.
        val offline = PreferencesOfflineFeedRepository(Logger2(), SharedPreferencesStore(context.getSharedPreferences("offline", 0)))
        // The trailing lambda runs each Runnable it is handed at once on the calling thread.
        val useCase = FetchDailyUseCase(Logger2(), AppInMemoryRepository(Logger2()), offline, remote, CrashReporter(false), ObserverThread(), { it.run() })

        // createSource returns an untyped source; casting to Observable and collecting with
        // toList().blockingGet() waits for completion and gives every emitted result in order.
        val first = (useCase.createSource(DailyRequest("d1")) as Observable<*>).toList().blockingGet().map { it as MCResult }

        // Exactly two emissions, in this order: the offline-cache result first, then the one from
        // the server.
        assertEquals(listOf(LoadSource.OFFLINE_CACHE, LoadSource.FRESH), first.map { it.type })
        // The fresh result wraps the daily in an ItemPayload; its meditation and moment carry the
        // ids s1 and s7.
        val daily = (first[1].success as ItemPayload).payload as MCDaily
        assertEquals(listOf("d1", "s1", "s7"), listOf(daily.id, daily.meditation?.id, daily.moment?.id))
        // The daily is stored with its meditation, and its moment s7 is stored as a single of its
        // own.
        val kept = offline.getDaily("d1")!!
        assertEquals(listOf("d1", "s1", "s7"), listOf(kept.id, kept.meditation?.id, offline.getSingle("s7")?.id))
        // A second subscription on the same use case; only its first result is checked.
        val second = (useCase.createSource(DailyRequest("d1")) as Observable<*>).toList().blockingGet().map { it as MCResult }
        assertEquals("d1", ((second.first().success as ItemPayload).payload as MCDaily).id)
    }
}
