/*
 * Runs LoginUseCase.execute against the StubServer through GraphqlRepository and RemoteRepository,
 * and checks what a login leaves behind: the stored token, the Authorization header and the
 * in-memory session. Preferences go through a proxy backed by the stored map, so the test reads
 * exactly what the use case wrote. A failed login, forced by stopping the server, must return an
 * error and leave the token and session unset.
 */
package app.login3

import app.home.quietAnalytics
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.auth.AuthRequest
import app.emaillogin.EmailLoginParams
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
import app.signup.AuthResult
import app.store.AppPreferences
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import logging.Logger2
import messaging.CustomerMessaging
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.Analytics2
import ui.AnalyticsEvent
import ui.display.DeviceScreen
import java.lang.reflect.Proxy

/** Logging in through the remote repository against the server stand-in: the token is kept and the session set. */
@RunWith(RobolectricTestRunner::class)
class LoginUseCaseTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val stored = mutableMapOf<String, Any?>()
    /**
     * A setter stores its first argument under its name without the set prefix, and a getter reads
     * it back under its name without the get prefix. For example, setToken("t") puts "t" at
     * stored["Token"], and a later getToken() returns "t". A getter whose key was never set
     * answers an empty string, and the map still holds no such key.
     */
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, args ->
        if (m.name.startsWith("set")) { stored[m.name.removePrefix("set")] = args[0]; null } else stored[m.name.removePrefix("get")] ?: ""
    } as AppPreferences
    private val analytics = quietAnalytics()
    /**
     * Kept as a field so the test can compare the session it holds with the login result.
     */
    private val session = SessionRepository(Logger2())
    private val loginUseCase = run {
        val network = GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "", emptyMap())
        val remote = RemoteRepository(network, DataModelHandlerFactory(CrashReporter(false)), Logger2(),
            ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        val registerDevice = RegisterDeviceUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote,
            preferences, DeviceProperties(context), analytics)
        val messaging = object : CustomerMessaging {
            override fun updateUser(id: String, email: String, name: String) = Unit
            override fun currentCustomerRemoved() = Unit
            override fun setCustomerAttribute(attributes: Map<String, Any?>) = Unit
        }
        // remote is passed for both repository parameters.
        LoginUseCase(remote, remote, Logger2(), CrashReporter(false), analytics, preferences, session, messaging,
            registerDevice, DeviceProperties(context))
    }

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    @Test
    fun loginStoresTheTokenAndTheSessionBecomesTheInMemoryOne() = runBlocking {
        val result = loginUseCase.execute(AuthRequest(email = EmailLoginParams("second@example.com", "135790")))

        // A successful result carries an ItemPayload wrapping the AuthResult; if either cast
        // fails, the test fails.
        val auth = (result.success as ItemPayload).payload as AuthResult
        assertEquals("second@example.com", auth.userData.email)
        assertEquals(auth.token, stored["Token"])
        // The token reaches headersManager with a Bearer prefix, which the interceptor then adds
        // to later requests.
        assertEquals("Bearer ${auth.token}", headersManager.headers["Authorization"])
        // assertSame: the session must be the very AuthResult object returned, not just an equal
        // one.
        assertSame(auth, session.session)
    }

    @Test
    fun aFailedLoginComesBackAsTheErrorAndStoresNoToken() = runBlocking {
        server.stop()

        val result = loginUseCase.execute(AuthRequest(email = EmailLoginParams("second@example.com")))

        assertNotNull(result.error)
        // stored["Token"] is null both when setToken was never called and when it stored null.
        assertNull(stored["Token"])
        assertNull(session.session)
    }
}
