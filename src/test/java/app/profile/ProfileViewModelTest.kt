/*
 * Builds a ProfileViewModel over real use cases talking to a stub GraphQL server, after first
 * loading the session with NETWORK_ONLY. Preferences come from a proxy that answers false, an
 * empty map or null; collaborators the path does not use come from none(). Attaching the host
 * starts the loads, and waitFor keeps the main looper running until notification settings and the
 * config button are published. The test checks the subscription flag, the version text and the
 * practice reminder, then switches the reminder off and waits for the list to show it disabled.
 */
package app.profile

import app.home.quietAnalytics
import app.home.newHost
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.badges.usecase.FetchMobileConfigUseCase
import app.cache.CachePolicy
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.fetch.RemoteRepository
import app.home.MainViewModel
import app.home3.CurrentStreakVisibleUseCase
import app.home3.MoodCheckInVisibleUseCase
import app.home3.SetCurrentStreakVisibleUseCase
import app.home3.SetMoodCheckInVisibleUseCase
import app.image.ClientConfig
import app.model.notification.NotificationType
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.repository.AppInMemoryRepository
import app.repository.SessionRepository
import app.store.AppPreferences
import auth.AuthTokenParser
import domain.onboarding.OnboardingSkipChecker
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import logging.Logger2
import logout.LogoutUseCase
import notifications.usecase.FetchNotificationSettingsUseCase
import notifications.usecase.UpdateNotificationSettingUseCase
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
import app.campaign.CampaignUseCase

/** The profile screen's model: what it shows of the user (plan, version, reminders, the config's button) and a reminder switched off. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private val analytics = quietAnalytics()

    /**
     * Every call returns null, including methods with a primitive return, which would fail
     * unboxing; unlike the preferences proxy below, nothing here answers false.
     */
    private inline fun <reified T> none(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    /**
     * Checks done, runs the main looper and sleeps 25 ms, up to 200 rounds, so about 5 s of sleep
     * in total. The final assertTrue fails the test if done is still false.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) { if (done()) return; ShadowLooper.idleMainLooper(); Thread.sleep(25) }
        assertTrue(done())
    }

    @Test
    fun theProfileShowsThePlanVersionRemindersAndTurnsAReminderOff() {
        val remote = RemoteRepository(GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap()),
            DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        // Methods declared to return Boolean get false, and methods declared as exactly Map get an
        // empty map (a HashMap return type does not match); all others get null.
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, _ ->
            when (m.returnType) { Boolean::class.javaPrimitiveType -> false; Map::class.java -> emptyMap<Any, Any>(); else -> null }
        } as AppPreferences
        val sessions = SessionRepository(Logger2())
        val session = SessionUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, sessions, preferences, AuthTokenParser())
        // Loading the session first means SessionUseCase already holds the signed-in user when the
        // use cases below receive it.
        session.constructObservable(CachePolicy.NETWORK_ONLY).blockingFirst()
        val memory = AppInMemoryRepository(Logger2())
        // Each none() call takes its type from the parameter it fills.
        val logout = LogoutUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, none(), sessions,
            memory, none(), none(), CampaignUseCase(remote, none(), Logger2()), none(), none(), none())
        val fetchSettings = FetchNotificationSettingsUseCase(remote, session, Logger2(), CrashReporter(false))
        val profile = ProfileViewModel(Logger2(), analytics, DeviceProperties(context), logout, session, fetchSettings,
            UpdateNotificationSettingUseCase(remote, session, Logger2(), CrashReporter(false)), OnboardingSkipChecker(preferences),
            FetchMobileConfigUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, ImagePreloader(context), preferences, memory),
            MoodCheckInVisibleUseCase(preferences, session), SetMoodCheckInVisibleUseCase(preferences),
            CurrentStreakVisibleUseCase(preferences, session), SetCurrentStreakVisibleUseCase(preferences))
        val host = newHost(context, analytics, session)

        profile.attachMasterListener(7L, host)
        waitFor { profile.notificationSettings.value != null && profile.mobileConfigButton.value != null }

        assertFalse(profile.hasActiveSubscription.value!!)
        val device = DeviceProperties(context)
        // The version text is appVersion followed by clientBuild in parentheses; for example, 1.2
        // and 345 give "1.2 (345)".
        assertEquals("${device.appVersion} (${device.clientBuild})", profile.deviceInfo.value)
        assertTrue(profile.notificationSettings.value!!.first { it.id == NotificationType.PRACTICE_REMINDER }.enabled)

        // The switch-off goes through UpdateNotificationSettingUseCase to the server; the wait
        // passes only once the republished list shows the practice reminder disabled.
        profile.updateNotificationSetting(false, NotificationType.PRACTICE_REMINDER)
        waitFor { profile.notificationSettings.value!!.first { it.id == NotificationType.PRACTICE_REMINDER }.enabled.not() }
    }
}
