/*
 * Builds a GuestPassViewModel over AccessLimitsUseCase and real UI mappers talking to a stub
 * GraphQL server, then attaches it to a host from newHost with a signed-out session. The fields
 * are created in declaration order when the instance is built, so remote and mappers exist before
 * screen. After attaching, idleUntilShown keeps the main looper running until guestPassState is
 * set. The test then checks the card's flags, order and the unused-pass strings from resources.
 */
package app.reminder

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.access.AccessLimitsUseCase
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.home.newHost
import app.home.quietAnalytics
import app.home.signedOutSession
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.mapper.UiModelMapperFactory
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.repository.SessionRepository
import app.store.AppPreferences
import app.wrap.ContextHolder
import app.wrap.StringResources
import auth.AuthTokenParser
import com.daltetia.android.R
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.display.DeviceScreen
import java.lang.reflect.Proxy

/** The guest pass screen: it shows the signed-in user's guest passes as the pass card. */
@RunWith(RobolectricTestRunner::class)
class GuestPassViewModelTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val display = DeviceScreen(context.resources.displayMetrics)
    private val remote = RemoteRepository(
        GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap()),
        DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(display))
    /**
     * Any call on these preferences throws AssertionError, so the mappers' SessionUseCase must not
     * read them during this test.
     */
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, _ ->
        throw AssertionError("unexpected preference call ${m.name}")
    } as AppPreferences
    private val strings = StringResources(context.resources)
    private val mappers = UiModelMapperFactory(strings, ContextHolder(context), Logger2(),
        SessionUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, SessionRepository(Logger2()),
            preferences, AuthTokenParser()), display)
    private val analytics = quietAnalytics()
    /**
     * The host gets its own signed-out session; the mappers hold a separate SessionUseCase.
     */
    private val host = newHost(context, analytics, signedOutSession(context, server.url()))
    private val screen = GuestPassViewModel(Logger2(), analytics,
        AccessLimitsUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote), mappers, strings)

    /** The passes come over the network: the main looper runs until the card is published. */
    private fun idleUntilShown() {
        // The deadline allows at most 10 s of polling.
        val end = System.currentTimeMillis() + 10_000
        // The loop stops at the first non-null card or at the deadline; on timeout the value stays
        // null and the !! in the test fails.
        while (screen.guestPassState.value == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // One more idle runs whatever was posted to the main thread after the value was set.
        ShadowLooper.idleMainLooper()
    }

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    @Test
    fun theScreenShowsTheUsersPassesAsACardOfferingOne() {
        // Attaching is the only call made before the wait, so it must start the fetch.
        screen.attachMasterListener(1L, host)
        idleUntilShown()

        val card = screen.guestPassState.value!!
        assertTrue(card.enabled)
        // The card must report 2 for both sortOrder and priority.
        assertEquals(2, card.sortOrder)
        assertEquals(2, card.priority)
        assertEquals(context.getString(R.string.guest_pass_title_unused), card.title)
        assertEquals(context.getString(R.string.guest_pass_desc_unused), card.description)
    }
}
