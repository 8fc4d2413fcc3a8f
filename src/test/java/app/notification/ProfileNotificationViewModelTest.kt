/*
 * Checks ProfileNotificationViewModel against the StubServer: it loads the notification setting
 * its navigator names and saves newly chosen days to the server. A SessionUseCase first loads the
 * session from the network and is then shared by the fetch and update use cases. Host implements
 * Navigator: it tells the screen which setting it was opened for, and records the loading state
 * and the saved callback. After saving, the test calls the fetch use case itself, so the days are
 * read back from the server rather than from the screen's state.
 */
package app.notification

import app.home.quietAnalytics
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.cache.CachePolicy
import app.context.ContextHolder
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.enums.DataItem
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.model.ItemPayload
import app.model.notification.NotificationSetting
import app.model.notification.NotificationType
import app.navigation.Navigator
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.repository.SessionRepository
import app.store.AppPreferences
import auth.AuthTokenParser
import com.daltetia.android.R
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import logging.Logger2
import notifications.usecase.FetchNotificationSettingsUseCase
import notifications.usecase.UpdateNotificationSettingUseCase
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

/** The profile's notification screen: it shows the setting it was opened for and saves the days chosen. */
@RunWith(RobolectricTestRunner::class)
class ProfileNotificationViewModelTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private val analytics = quietAnalytics()

    /**
     * getProperty answers PRACTICE_REMINDER only for the key notification_id, and null for any
     * other key. loading holds the latest setLoading value and stays null until the screen first
     * calls it.
     */
    private class Host : ViewModel(), Navigator {
        var saved = false
        var loading: Boolean? = null
        override fun getProperty(connectionId: Long, key: String): Any? =
            if (key == "notification_id") NotificationType.PRACTICE_REMINDER else null
        override fun userProfile() = null
        override fun preferredContentTypes() = null
        override fun nextScreen() = null
        override fun navigateBack() = Unit
        override fun onRetry() = Unit
        override fun onActionClicked(data: Any?) = Unit
        override fun setLoading(show: Boolean, verticalBias: Float?) { loading = show }
        override fun showError() = Unit
        override fun onSettingSaved() { saved = true }
        override fun openDeepLink(deepLink: String) = Unit
    }

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    /**
     * Returns as soon as done holds. Otherwise it idles the main looper and sleeps 25 ms, for up
     * to 200 rounds (about 5 s), then asserts done, so a timeout fails at the wait itself.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) { if (done()) return; ShadowLooper.idleMainLooper(); Thread.sleep(25) }
        assertTrue(done())
    }

    @Test
    fun theOpenedSettingShowsAndTheChosenDaysAreSaved() {
        val network = GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap())
        val remote = RemoteRepository(network, DataModelHandlerFactory(CrashReporter(false)), Logger2(),
            ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        // Every preference call on this proxy answers null.
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, _, _ -> null } as AppPreferences
        val sessionUseCase = SessionUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote,
            SessionRepository(Logger2()), preferences, AuthTokenParser())
        // Blocks the test thread until the first session arrives from the network, so the session
        // is loaded before any settings are fetched.
        sessionUseCase.constructObservable(CachePolicy.NETWORK_ONLY).blockingFirst()
        val fetch = FetchNotificationSettingsUseCase(remote, sessionUseCase, Logger2(), CrashReporter(false))
        val screen = ProfileNotificationViewModel(Logger2(), analytics, ContextHolder(context), fetch,
            UpdateNotificationSettingUseCase(remote, sessionUseCase, Logger2(), CrashReporter(false)))
        val host = Host()

        // Attaching starts the load that the wait below depends on.
        screen.attachMasterListener(1L, host)
        waitFor { screen.settings.value != null }
        // The pair holds the string resource ids of the practice reminder's title and description.
        assertEquals(Pair(R.string.notification_practice_reminder, R.string.notification_practice_reminder_desc), screen.timeLabelsData.value)
        assertEquals(NotificationType.PRACTICE_REMINDER, screen.settings.value!!.id)
        // false here means the screen hid its loading state once the settings arrived.
        assertEquals(false, host.loading)

        // updateDays sets the days that saveSetting then sends; the wait ends when the screen
        // calls Host.onSettingSaved.
        screen.updateDays(arrayListOf(DataItem.MONDAY, DataItem.FRIDAY))
        screen.saveSetting()
        waitFor { host.saved }
        @Suppress("UNCHECKED_CAST")
        val stored = runBlocking { (fetch(Unit).success as ItemPayload).payload as List<NotificationSetting> }
        // Only the practice reminder's entry is checked, and its days must come back in the order
        // chosen: Monday, then Friday.
        assertEquals(listOf(DataItem.MONDAY, DataItem.FRIDAY), stored.first { it.id == NotificationType.PRACTICE_REMINDER }.daysOfWeek)
    }
}
