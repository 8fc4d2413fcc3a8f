/*
 * Checks SelectTopicViewModel with its repositories against the StubServer. Attached to a host
 * from newHost, it loads the topics, puts the result in topicsState, and hides the host's
 * progress. Preferences throw on any call, so the test fails if the screen or its mappers touch
 * them. idleUntilShown polls the main looper until topicsState has a value; the retry test clears
 * that value first, so the second load is awaited instead of the first result being read again.
 */
package app.onboarding.topics

import app.home.quietAnalytics
import app.home.newHost
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.dialog.ErrorDialogData as DialogModel
import app.fetch.RemoteRepository
import app.home.MainViewModel
import app.image.ClientConfig
import app.items2.UIOBTopicItem
import app.mapper.UiModelMapperFactory
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.repository.SessionRepository
import auth.AuthTokenParser
import app.store.AppPreferences
import app.topics.FetchTopicsUseCase
import app.wrap.ContextHolder
import app.wrap.StringResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.Analytics2
import ui.AnalyticsEvent
import ui.display.DeviceScreen
import ui.display.ImagePreloader
import java.lang.reflect.Proxy

/** The onboarding topic question: it shows the server's topics as tiles, and offers a retry when they fail to load. */
@RunWith(RobolectricTestRunner::class)
class SelectTopicViewModelTest {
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
     * Any call on this proxy throws an AssertionError naming the method called.
     */
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, _ ->
        throw AssertionError("unexpected preference call ${m.name}")
    } as AppPreferences
    private val strings = StringResources(context.resources)
    /**
     * The mappers get their own SessionUseCase over the same remote.
     */
    private val mappers = UiModelMapperFactory(strings, ContextHolder(context), Logger2(),
        SessionUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, SessionRepository(Logger2()),
            preferences, AuthTokenParser()), display)
    private val analytics = quietAnalytics()
    /**
     * newHost builds the host whose progress and dialog LiveData the tests read.
     */
    private val host = newHost(context, analytics)
    private val screen = SelectTopicViewModel(Logger2(), analytics, mappers,
        FetchTopicsUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, ImagePreloader(context), SessionRepository(Logger2())),
        strings)

    /** The topics come over the network: the main looper runs until the screen has its state. */
    private fun idleUntilShown() {
        // Waits up to 10 s. On timeout it returns with topicsState still null, and the cast or
        // equality check that follows then fails.
        val end = System.currentTimeMillis() + 10_000
        while (screen.topicsState.value == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // One more pass runs whatever the state change left queued, before the tests read the
        // host.
        ShadowLooper.idleMainLooper()
    }

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    @Test
    fun theQuestionShowsTheServersTopicsAsUnpickedTilesOnceTheHostLoaderHides() {
        screen.attachMasterListener(1L, host)
        idleUntilShown()

        // Success wraps the UIOBResponse; the cast fails if the load ended in Error.
        val shown = (screen.topicsState.value as Result.Success<*>).value as UIOBResponse
        assertEquals("What brings you to Stillpoint.example?", shown.title)
        assertEquals(listOf("t1", "t2"), shown.items.map { it.id })
        // Every tile must be a UIOBTopicItem whose isOnboarding is false.
        assertTrue(shown.items.all { it is UIOBTopicItem && !it.isOnboarding })
        // The !! requires the host to have received a progress value by this point.
        assertFalse(host.progressVisibilityLiveData.value!!.show)
    }

    @Test
    fun aFailedLoadShowsAnErrorDialogWhoseRetryLoadsAgain() {
        server.stop()
        screen.attachMasterListener(1L, host)
        idleUntilShown()

        // Result.Error is compared by equality as a single value, not as a type.
        assertEquals(Result.Error, screen.topicsState.value)
        val dialog = host.showAlertDialogLiveData.value as DialogModel
        assertEquals(context.getString(com.daltetia.android.R.string.retry), dialog.actionTitlePrimary)
        // Cleared so that idleUntilShown waits for the retry's result instead of returning at once
        // on the old Error.
        screen.topicsState.value = null
        // onAction is the dialog's retry. The server is still stopped, so the retry ends in Error
        // again and the progress is hidden again.
        dialog.onAction!!.invoke()
        idleUntilShown()
        assertEquals(Result.Error, screen.topicsState.value)
        assertFalse(host.progressVisibilityLiveData.value!!.show)
    }
}
