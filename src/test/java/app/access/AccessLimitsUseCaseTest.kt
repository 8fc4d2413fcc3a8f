/*
 * Runs AccessLimitsUseCase end to end against a local StubServer, through a real Apollo client,
 * GraphqlRepository and RemoteRepository. It checks the pair of limits returned for the demo
 * token. The client and server are created with each test instance and closed in tearDown, client
 * first.
 */
package app.access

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
import app.result.MCResult
import app.signup.IntPair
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

/** The access limits use case asking the server stand-in for the signed-in user's guest passes. */
@RunWith(RobolectricTestRunner::class)
class AccessLimitsUseCaseTest {
    private val server = StubServer.start(0)
    /**
     * The same HeadersManager is passed to the interceptor below and to GraphqlRepository, so any
     * headers the repository sets on it reach every request.
     */
    private val headersManager = HeadersManager()
    // Sends the client's headers as the app's HeaderInterceptor does.
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    /**
     * Builds the whole chain for one token. The executor { it.run() } runs work on the calling
     * thread, and blockingFirst waits for the first emitted MCResult, so the test can assert
     * without callbacks.
     */
    private fun limitsFor(token: String): MCResult {
        val network = GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), token, emptyMap())
        val remote = RemoteRepository(network, DataModelHandlerFactory(CrashReporter(false)), Logger2(),
            ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        val useCase = AccessLimitsUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote)
        return (useCase.createSource(null) as io.reactivex.rxjava3.core.Observable<*>).blockingFirst() as MCResult
    }

    @Test
    fun aFreeUserGetsTheGuestPasses() {
        // The payload is an IntPair. The server's data for the demo user is expected to give 2 for
        // both of its values.
        val limits = (limitsFor("demo-token").success as ItemPayload).payload as IntPair
        assertEquals(2, limits.first)
        assertEquals(2, limits.second)
    }
}
