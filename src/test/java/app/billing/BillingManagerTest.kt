/*
 * Builds a BillingManager over a real SessionUseCase and UpdateSubscriptionUseCase, backed by a
 * local StubServer, on a Robolectric activity where Play billing cannot be set up. connect is
 * called once. The main looper is then drained for a fixed three seconds, so every callback the
 * billing client posts is delivered before the answers are compared. The expected list requires
 * exactly one answer: BILLING_UNAVAILABLE with a null subscription.
 */
package app.billing

import android.app.Activity
import android.os.Looper
import api.handler.DataModelHandlerFactory
import app.coroutine.state.UpdateSubscriptionUseCase
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.repository.AppDataStateRepository
import app.repository.SessionRepository
import app.store.AppPreferences
import auth.AuthTokenParser
import com.daltetia.android.domain.usecase.common.MCPlanSubscription
import kotlinx.coroutines.runBlocking
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.display.DeviceScreen
import java.lang.reflect.Proxy

/** The purchase check with no Play Store on the device: the user stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    private val server = StubServer.start(0)
    private val client = ApolloClientProvider.provideApolloClient(server.url(),
        ApolloClientProvider.provideOkHttpClient(Interceptor { it.proceed(it.request()) }))

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    @Test
    fun withNoPlayStoreThePurchaseCheckAnswersUnpaid() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val logger = Logger2()
        val network = GraphqlRepository(logger, client, HeadersManager(), DeviceProperties(activity), "demo-token", emptyMap())
        val remote = RemoteRepository(network, DataModelHandlerFactory(CrashReporter(false)), logger,
            ClientConfig(DeviceScreen(activity.resources.displayMetrics)))
        // Any AppPreferences call throws an AssertionError naming the method, so a path that reads
        // or writes preferences would surface in the test.
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, _ ->
            throw AssertionError("unexpected preference call ${m.name}")
        } as AppPreferences
        val session = SessionUseCase(ObserverThread(), { it.run() }, logger, CrashReporter(false), remote,
            SessionRepository(logger), preferences, AuthTokenParser())
        val update = UpdateSubscriptionUseCase(logger, CrashReporter(false), remote, session, AppDataStateRepository(logger))
        val manager = BillingManager(logger, update, session)
        manager.initialize(activity)

        // The client's failed setups are retried and followed by its disconnects; the connect is answered once.
        val answers = mutableListOf<Pair<BillingEvent?, MCPlanSubscription?>>()
        // runBlocking waits only for connect itself. Later callbacks are delivered by the looper
        // loop below.
        runBlocking { manager.connect { event, subscription -> answers += event to subscription } }
        val end = System.currentTimeMillis() + 3_000
        // Idles the main looper every 20 ms for the full three seconds rather than stopping at the
        // first answer. That way, any extra answers from later retries or disconnects are also
        // collected and would make the equality fail.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(listOf(BillingEvent.BILLING_UNAVAILABLE to null), answers)
    }
}
