/*
 * Drives both provide-email view models against a stub GraphQL server through UpdateUserUseCase. A
 * Host acting as the screen records each progress flag and the last link it was asked to open, and
 * answers page_version with a chosen value. The bottom sheet test submits an email, waits for
 * dismissEvent and then reads the user back to confirm the email was saved. The full-screen test
 * sets page_version to PROFILE and waits for the host to be sent to the profile link.
 */
package app.provider

import app.home.quietAnalytics
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.model.ItemPayload
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.campaign.CampaignUseCase
import app.deeplink.DeepLinkScreen
import app.parcel.ProfileType
import app.reporting.CrashReporter
import app.repository.AppInMemoryRepository
import app.wrap.StringResources
import java.lang.reflect.Proxy
import logout.LogoutUseCase
import app.repository.SessionRepository
import app.signup.UserProfile
import app.user.UpdateUserRequest
import app.user.UpdateUserUseCase
import io.reactivex.rxjava3.core.Single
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

/** The provide-email screens: the email typed is saved on the user (the server stand-in), then the sheet closes or the screen opens the next one. */
@RunWith(RobolectricTestRunner::class)
class ProvideEmailViewModelsTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private val analytics = quietAnalytics()

    /**
     * Also a ViewModel; removeProperty answers pageVersion for "page_version" and null for every
     * other key.
     */
    private class Host(val pageVersion: Any? = null) : ViewModel(), ProvideEmailView {
        val progress = mutableListOf<Boolean>()
        var link: String? = null
        override fun removeProperty(screenId: Long, key: String): Any? = if (key == "page_version") pageVersion else null
        override fun showProgress(show: Boolean, verticalBias: Float?) { progress += show }
        override fun navigate(link: String) { this.link = link }
    }

    /**
     * Built lazily on first use, inside a test, once the client and context fields exist.
     */
    private val remote by lazy {
        RemoteRepository(GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap()),
            DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics)))
    }

    /**
     * Returns null for every call, so only parameters left unused on these paths can be filled
     * this way.
     */
    private inline fun <reified T> none(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    @Test
    fun theEmailIsSavedAndTheSheetCloses() {
        val updateUser = UpdateUserUseCase(Logger2(), SessionRepository(Logger2()), remote, CrashReporter(false), ObserverThread(), { it.run() })
        val sheet = ProvideEmailBottomSheetViewModel(Logger2(), analytics, updateUser)
        val host = Host()
        var dismissed = false
        // observeForever needs no lifecycle owner, so any emission sets dismissed.
        sheet.dismissEvent.observeForever { dismissed = true }

        sheet.attachMasterListener(3L, host)
        sheet.submitEmail("ada@example.com")
        // Up to 200 rounds of idling the main looper and sleeping 25 ms while not dismissed; the
        // loop does not fail itself, so the assertion below catches a timeout.
        repeat(200) { if (!dismissed) { ShadowLooper.idleMainLooper(); Thread.sleep(25) } }

        assertTrue(dismissed)
        // Progress must be shown once and then hidden once, in that order.
        assertEquals(listOf(true, false), host.progress)
        // Sends an empty UpdateUserRequest and reads the email from the returned UserProfile, so
        // the test passes only if the submitted email is still on the user.
        val user = (updateUser.updateUser(UpdateUserRequest()).blockingFirst().success as ItemPayload).payload as UserProfile
        assertEquals("ada@example.com", user.email)
    }

    @Test
    fun theScreenOpenedFromTheProfileGoesBackToTheProfileOnceSaved() {
        val session = SessionRepository(Logger2())
        val updateUser = UpdateUserUseCase(Logger2(), session, remote, CrashReporter(false), ObserverThread(), { it.run() })
        val logout = LogoutUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, none(), session,
            AppInMemoryRepository(Logger2()), none(), none(), CampaignUseCase(remote, none(), Logger2()), none(), none(), none())
        val screen = ProvideEmailViewModel(Logger2(), analytics, updateUser, logout, DeviceProperties(context), StringResources(context.resources))
        // With page_version set to PROFILE, the screen treats itself as opened from the profile.
        val host = Host(ProfileType.PROFILE)

        screen.attachMasterListener(5L, host)
        screen.submitEmail("ada@example.com")
        repeat(200) { if (host.link == null) { ShadowLooper.idleMainLooper(); Thread.sleep(25) } }

        // The link must equal the pattern string of DeepLinkScreen.PROFILE.
        assertEquals(DeepLinkScreen.PROFILE.pattern.pattern(), host.link)
    }
}
