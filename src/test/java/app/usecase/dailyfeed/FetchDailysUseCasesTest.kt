/*
 * Runs the dailys use cases through RemoteRepository and Apollo against a local stub server. One
 * repository is shared by both tests of an instance. Each source is collected fully into a list of
 * MCResult, so the tests can check how many results came and their LoadSource. The paging test
 * depends on call order: each page builds on what the earlier calls loaded on the same use case.
 */
package app.usecase.dailyfeed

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
import app.repository.AppInMemoryRepository
import app.result.LoadSource
import app.result.MCResult
import com.daltetia.android.domain.usecase.common.MCDaily
import domain.usecase.FetchDailysUseCase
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

/** The dailys use cases (past dailys page by page, today's daily) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FetchDailysUseCasesTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Built once per test instance and shared by the use cases under test.
     */
    private val remote = RemoteRepository(
        GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap()),
        DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics)))

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    /**
     * Unlike a single() collect, this keeps every emission, so a test can count them.
     */
    private fun run(source: Any) = (source as Observable<*>).toList().blockingGet().map { it as MCResult }

    @Suppress("UNCHECKED_CAST")
    private fun ids(result: MCResult) = ((result.success as ItemPayload).payload as List<MCDaily>).map { it.id }

    @Test
    fun pagesOfPastDailysAddUpUntilPageZeroStartsOver() {
        val useCase = FetchDailysUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote)

        // Page 0 gives the four stub dailys, newest first.
        assertEquals(listOf("d4", "d3", "d2", "d1"), ids(run(useCase.createSource(0)).single()))
        // Page 2 appends its dailys to what page 0 loaded: [d4,d3,d2,d1] plus [d2,d1] gives six
        // ids, and the repeated ids are kept.
        assertEquals(listOf("d4", "d3", "d2", "d1", "d2", "d1"), ids(run(useCase.createSource(2)).single()))
        // A null page behaves like page 0 and drops the accumulated list, giving four ids again.
        assertEquals(listOf("d4", "d3", "d2", "d1"), ids(run(useCase.createSource(null)).single()))
    }

    @Test
    fun currentDailyIsFetchedThenServedFromMemoryFirst() {
        // The same memory is passed to the use case, so the test can see what the use case wrote
        // there.
        val memory = AppInMemoryRepository(Logger2())
        val useCase = FetchCurrentDailyUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, memory)

        // Memory is empty, so only a network result comes.
        val first = run(useCase.createSource(CacheConfig()))
        assertEquals(listOf(LoadSource.FRESH), first.map { it.type })
        // The first fetch stored the daily in memory.
        assertEquals("d4", memory.currentDaily?.id)
        val second = run(useCase.createSource(CacheConfig()))
        // With memory filled, the cached daily comes first and a network result follows: two
        // emissions.
        assertEquals(listOf(LoadSource.CACHE, LoadSource.FRESH), second.map { it.type })
        // The cached emission carries the daily stored by the first run.
        assertEquals("d4", ((second[0].success as ItemPayload).payload as MCDaily).id)
    }
}
