/*
 * Builds the real network path against a local server: an Apollo client whose OkHttp interceptor
 * copies HeadersManager's headers onto each request. It signs a user in by fetching a profile
 * through UpdateUserUseCase and storing it in SessionRepository, then runs LogoutUseCase and
 * checks what was cleared. Dependencies that LogoutUseCase only needs to call are dynamic proxies
 * that log each call into calls, so the test can check which clears ran.
 */
package logout

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.campaign.CampaignUseCase
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.model.ItemPayload
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.reporting.CrashReporter
import app.repository.AppInMemoryRepository
import app.repository.SessionRepository
import app.signup.AuthResult
import app.signup.AuthStrategy
import app.signup.UserProfile
import app.user.UpdateUserRequest
import app.user.UpdateUserUseCase
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.display.DeviceScreen
import java.lang.reflect.Proxy

/** Logging out against the server stand-in: the device is unregistered and everything kept for the user is dropped. */
@RunWith(RobolectricTestRunner::class)
class LogoutUseCaseTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    /**
     * The headers are read when each request is sent, not when the client is built, so a token
     * added to or removed from headersManager later applies to the next call.
     */
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val calls = mutableListOf<String>()

    /**
     * T is reified, so the interface type expected at each call site becomes the proxy's
     * interface. Every method returns null, so this suits interfaces whose called methods return
     * nothing or a nullable object.
     */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        calls += "${T::class.simpleName}.${m.name}"; null
    } as T

    @After
    fun tearDown() {
        // Each test instance starts its own client and server, and both are released here after
        // the test.
        client.close()
        server.stop()
    }

    @Test
    fun logoutDropsTheTokenSessionAndStoredData() {
        val remote = RemoteRepository(GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap()),
            DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        val session = SessionRepository(Logger2())
        // The executor lambda runs each task on the calling thread, so blockingFirst gets the
        // profile without another scheduler.
        val user = UpdateUserUseCase(Logger2(), session, remote, CrashReporter(false), ObserverThread(), { it.run() })
            .updateUser(UpdateUserRequest("Ada")).blockingFirst()
        session.setSession(AuthResult("demo-token", AuthStrategy.PASSWORDLESS, (user.success as ItemPayload).payload as UserProfile))
        val logout = LogoutUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, recorder(), session,
            AppInMemoryRepository(Logger2()), recorder(), recorder(), CampaignUseCase(remote, recorder(), Logger2()), recorder(), recorder(), recorder())

        val result = logout.createSource(LogoutRequest("device-1")).blockingFirst()

        assertNull((result.success as ItemPayload).payload)
        assertNull(session.session)
        // Logout must also drop the Authorization header from headersManager, which the
        // interceptor would otherwise keep sending.
        assertEquals(null, headersManager.headers["Authorization"])
        // containsAll ignores order and extra calls, so only these five must have happened.
        assertTrue(calls.containsAll(listOf("AppPreferences.clear", "WidgetStore.clear", "MediaDownloadStore.clear", "ContentRepository.clear",
            "CustomerMessaging.currentCustomerRemoved")))
    }
}
