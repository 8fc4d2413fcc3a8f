package notifications

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.cache.CachePolicy
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.model.ItemPayload
import app.model.notification.NotificationSetting
import app.model.notification.NotificationType
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.repository.SessionRepository
import app.store.AppPreferences
import auth.AuthTokenParser
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import logging.Logger2
import notifications.usecase.FetchNotificationSettingsUseCase
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.display.DeviceScreen

/** The signed-in user's notification settings, fetched through the remote repository from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FetchNotificationSettingsUseCaseTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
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
    fun theSignedInUsersSettingsArriveAsTheAppsModel() = runBlocking {
        val network = GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap())
        val remote = RemoteRepository(network, DataModelHandlerFactory(CrashReporter(false)), Logger2(),
            ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, _, _ -> null } as AppPreferences
        val sessionUseCase = SessionUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote,
            SessionRepository(Logger2()), preferences, AuthTokenParser())
        sessionUseCase.constructObservable(CachePolicy.NETWORK_ONLY).blockingFirst()

        val result = FetchNotificationSettingsUseCase(remote, sessionUseCase, Logger2(), CrashReporter(false))(Unit)

        @Suppress("UNCHECKED_CAST")
        val settings = (result.success as ItemPayload).payload as List<NotificationSetting>
        assertEquals(NotificationType.PRACTICE_REMINDER, settings.first().id)
        assertEquals(listOf(true, false), settings.map { it.enabled })
    }
}
