/*
 * Connects FetchCurrentPlansUseCase to the real Apollo and OkHttp path against a local server,
 * with a RegisterDeviceUseCase that runs after the fetch. It checks that the plans fetched from
 * the network are both emitted and written to SessionRepository.items.
 */
package plans

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.cache.CachePolicy
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.device.push.RegisterDeviceUseCase
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.model.ItemPayload
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.reporting.CrashReporter
import app.repository.SessionRepository
import app.result.MCResult
import app.store.AppPreferences
import com.daltetia.android.domain.usecase.common.MCPlan
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.Analytics2
import ui.display.DeviceScreen

/** The plans on sale, fetched from the server stand-in and kept in memory for the paywall. */
@RunWith(RobolectricTestRunner::class)
class FetchCurrentPlansUseCaseTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    /**
     * The interceptor reads headersManager when each request is sent, so headers set on it after
     * the client is built still go out.
     */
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
    fun theNetworkPlansReplaceTheOnesInMemory() {
        val network = GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap())
        val remote = RemoteRepository(network, DataModelHandlerFactory(CrashReporter(false)), Logger2(),
            ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        // AppPreferences is a dynamic proxy that answers every call with a string.
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, _, _ -> "" } as AppPreferences
        // The device registration after the fetch waits on attribution ids that never come here.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics2::class.java)) { _, m, _ ->
            if (m.returnType == Single::class.java) Single.never<String>() else ""
        } as Analytics2
        val memory = SessionRepository(Logger2())
        // Seeding a value the network cannot return shows, at the end, that the fetch replaced the
        // held items rather than leaving them.
        memory.items = listOf("stale")
        // Both use cases get an executor lambda that runs each task on the calling thread.
        val useCase = FetchCurrentPlansUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, memory,
            RegisterDeviceUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, preferences, DeviceProperties(context), analytics))

        // With NETWORK_ONLY the plans come from the server. blockingFirst returns on the first
        // emission and does not wait for the source to complete, so the registration that never
        // finishes does not hold the test.
        val result = (useCase.createSource(CachePolicy.NETWORK_ONLY) as Observable<*>).blockingFirst() as MCResult

        val plans = (result.success as ItemPayload).payload as List<*>
        // take(2) checks only the first two plans, in order, so more plans may follow.
        assertEquals(listOf("stub.monthly", "stub.yearly"), plans.take(2).map { (it as MCPlan).googleAlias })
        // The list that was emitted is the same one memory now holds.
        assertEquals(plans, memory.items)
    }
}
