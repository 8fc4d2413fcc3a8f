package app.subscription

import app.home.quietAnalytics
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.mapper.UiModelMapperFactory
import app.navigation.Navigator
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.repository.SessionRepository
import app.store.AppPreferences
import app.wrap.ContextHolder
import app.wrap.StringResources
import auth.AuthTokenParser
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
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
import ui.Analytics2
import ui.AnalyticsEvent
import ui.display.DeviceScreen

/** The subscription info screen fetches the user's session when it shows, and only until one fetch has succeeded. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionInfoViewModelTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private val analytics = quietAnalytics()

    private class Host : ViewModel(), Navigator {
        val loading = mutableListOf<Boolean>()
        override fun getProperty(connectionId: Long, key: String): Any? = null
        override fun userProfile() = null
        override fun preferredContentTypes() = null
        override fun nextScreen() = null
        override fun navigateBack() = Unit
        override fun onRetry() = Unit
        override fun onActionClicked(data: Any?) = Unit
        override fun setLoading(show: Boolean, verticalBias: Float?) { loading += show }
        override fun showError() = Unit
        override fun onSettingSaved() = Unit
        override fun openDeepLink(deepLink: String) = Unit
    }

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    @Test
    fun theSessionIsFetchedWhenTheScreenShowsUntilOneFetchSucceeded() {
        val remote = RemoteRepository(GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap()),
            DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, _, _ -> null } as AppPreferences
        val sessions = SessionRepository(Logger2())
        val session = SessionUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, sessions, preferences, AuthTokenParser())
        val strings = StringResources(context.resources)
        val screen = SubscriptionInfoViewModel(Logger2(), analytics,
            UiModelMapperFactory(strings, ContextHolder(context), Logger2(), session, DeviceScreen(context.resources.displayMetrics)), session, strings)
        val host = Host()
        screen.attachMasterListener(2L, host)

        screen.startViewTracking()
        repeat(200) { if (!screen.loaded) { ShadowLooper.idleMainLooper(); Thread.sleep(25) } }
        assertTrue(screen.loaded)
        assertEquals("demo@example.com", session.getSession()!!.userData.email)

        screen.startViewTracking()
        assertEquals(listOf(true), host.loading)
    }
}
