/*
 * Runs SessionUseCase with NETWORK_ONLY against a stub GraphQL server through GraphqlRepository
 * and RemoteRepository, and reads the signed-in user's AuthResult from the first emission. It then
 * checks that the same object is what getSession returns afterwards, and that the session reports
 * no active subscription. The only preferences handed in fail on any use, so the test also proves
 * that this fetch never touches them.
 */
package app.plan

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
import app.signup.AuthResult
import app.store.AppPreferences
import auth.AuthTokenParser
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.display.DeviceScreen
import java.lang.reflect.Proxy

/** The session use case fetching the signed-in user's session through the remote repository, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SessionUseCaseTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    // Sends the client's headers as the app's HeaderInterceptor does.
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    /**
     * Robolectric supplies the application context that DeviceProperties and the display metrics
     * are built from.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    @Test
    fun networkOnlyFetchesTheSignedInUsersSessionAndKeepsIt() {
        val network = GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap())
        val remote = RemoteRepository(network, DataModelHandlerFactory(CrashReporter(false)), Logger2(),
            ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        // The fetch path reads no preference: any call to them fails the test.
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, _ ->
            throw AssertionError("unexpected preference call ${m.name}")
        } as AppPreferences
        // The { it.run() } lambda runs each Runnable at once on the calling thread.
        val sessionUseCase = SessionUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote,
            SessionRepository(Logger2()), preferences, AuthTokenParser())

        // blockingFirst blocks until the network answer is emitted, so the assertions below see a
        // finished fetch.
        val result = sessionUseCase.constructObservable(CachePolicy.NETWORK_ONLY).blockingFirst() as MCResult

        val session = (result.success as ItemPayload).payload as AuthResult
        assertEquals("demo@example.com", session.userData.email)
        // The identity check shows that the fetched session was stored, not merely returned.
        assertSame(session, sessionUseCase.getSession())
        assertFalse(sessionUseCase.hasActiveSubscription())
    }
}
