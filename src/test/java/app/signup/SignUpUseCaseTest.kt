/*
 * Runs SignUpUseCase with mostly real collaborators against a StubServer, through a real Apollo
 * client whose interceptor adds the HeadersManager headers to each request. Preferences are a
 * reflection proxy over a map, so the test can read what the sign-up stored. The use case and its
 * analytics graph share one logger, session repository, preferences and remote repository. The
 * private run helper subscribes to the use case's Observable and polls until it emits or fails.
 */
package app.signup

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.analytics3.TrackEventsUseCase
import app.campaign.CampaignUseCase
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.events.batch.BatchEventsManager
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.intercom.IntercomUserUpdater
import app.model.ItemPayload
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.parcel.MCAppAnalytics
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.repository.SessionRepository
import app.result.MCResult
import app.store.AppPreferences
import app.store.WidgetStore
import app.theme2.Theme
import app.theme2.ThemeProvider
import app.user.UpdateUserUseCase
import app.util3.CalendarHelper
import app.widget2.WidgetSizeUpdater
import auth.AuthTokenParser
import domain.onboarding.OnboardingSkipChecker
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import schedulers.ObserverThread
import stubs.graphql.StubServer
import thememodes.ThemeType
import ui.display.DeviceScreen
import java.lang.reflect.Proxy

/** Signing up against the server stand-in: the new account's session is kept and signs the later requests in. */
@RunWith(RobolectricTestRunner::class)
class SignUpUseCaseTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val logger = Logger2()
    /**
     * Keys are preference method names minus set or get: setToken(x) puts x under Token, and
     * getToken reads it back.
     */
    private val stored = mutableMapOf<String, Any?>()
    /**
     * Setters record their first argument and return null. Methods with a primitive boolean return
     * answer false. Every other call reads the map under its name minus a leading get, giving an
     * empty string when nothing is stored.
     */
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, args ->
        when {
            m.name.startsWith("set") -> { stored[m.name.removePrefix("set")] = args[0]; null }
            m.returnType == Boolean::class.javaPrimitiveType -> false
            else -> stored[m.name.removePrefix("get")] ?: ""
        }
    } as AppPreferences
    private val session = SessionRepository(logger)
    private val device = DeviceProperties(context)
    private val remote = RemoteRepository(GraphqlRepository(logger, client, headersManager, device, "", emptyMap()),
        DataModelHandlerFactory(CrashReporter(false)), logger, ClientConfig(DeviceScreen(context.resources.displayMetrics)))
    /**
     * run here is Kotlin's scope function, not the member run(SignUpRequest), because its argument
     * is a lambda. The block's last expression, the use case, becomes signUp.
     */
    private val signUp = run {
        // Every WidgetStore call returns an empty map.
        val widgets = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WidgetStore::class.java)) { _, _, _ -> emptyMap<Int, String>() } as WidgetStore
        val themes = object : ThemeProvider {
            override fun currentTheme() = Theme.Dark
            override val themeFlow = MutableStateFlow<Pair<Theme, ThemeType>?>(Theme.Dark to ThemeType.DARK)
        }
        // The analytics graph shares the logger, session, preferences and remote with the use case
        // under test.
        val analytics = MCAppAnalytics(context, logger, device, BatchEventsManager(logger, session, TrackEventsUseCase(logger, remote, CrashReporter(false))),
            SessionUseCase(ObserverThread(), { it.run() }, logger, CrashReporter(false), remote, session, preferences, AuthTokenParser()),
            DeviceScreen(context.resources.displayMetrics), CampaignUseCase(remote, preferences, logger), CrashReporter(false), AuthTokenParser(),
            WidgetSizeUpdater(widgets), themes)
        // getApplicationContext returns the test Application under Robolectric, so the cast to
        // Application holds.
        SignUpUseCase(ObserverThread(), { it.run() }, logger, CrashReporter(false), remote, preferences, CalendarHelper(), session,
            IntercomUserUpdater(context as Application, false), device, analytics,
            UpdateUserUseCase(logger, session, remote, CrashReporter(false), ObserverThread(), { it.run() }), AuthTokenParser(),
            OnboardingSkipChecker(preferences))
    }

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(request: SignUpRequest): MCResult {
        var result: MCResult? = null
        var error: Throwable? = null
        (signUp.createSource(request) as Observable<MCResult>).subscribe({ result = it }, { error = it })
        repeat(200) { if (result == null && error == null) { ShadowLooper.idleMainLooper(); Thread.sleep(25) } }
        error?.let { throw it }
        return result!!
    }

    @Test
    fun anEmailSignUpMakesTheAccountAndKeepsItsSession() {
        val result = run(SignUpRequest(userInfo = EmailCredentials("Ada", "new@example.com"), signUpType = AuthProvider.EMAIL))

        val auth = (result.success as ItemPayload).payload as AuthResult
        assertEquals("new@example.com", auth.userData.email)
        // Token and Email are the keys the proxy recorded from the matching set calls.
        assertEquals(auth.token, stored["Token"])
        assertEquals("new@example.com", stored["Email"])
        // The interceptor copies this header onto every later request, and that is how those
        // requests go out signed in.
        assertEquals("Bearer ${auth.token}", headersManager.headers["Authorization"])
        // The session must hold the same instance, not merely an equal one.
        assertSame(auth, session.session)
    }

    /** A guest (an anonymous user's token is stored) becomes the account: the same user, now with the e-mail. */
    @Test
    fun aGuestsEmailSignUpBecomesTheGuestsAccount() {
        // The first run signs up anonymously, and stored now holds its token, which must parse as
        // anonymous.
        val guest = (run(SignUpRequest(signUpType = AuthProvider.ANONYMOUS)).success as ItemPayload).payload as AuthResult
        assertTrue(AuthTokenParser().isAnonymous(stored["Token"] as String))

        // This runs in the same test instance, so stored, session and headersManager still hold
        // the guest's sign-in when the e-mail sign-up runs.
        val result = run(SignUpRequest(userInfo = EmailCredentials("secret", "guest@example.com"), signUpType = AuthProvider.EMAIL))

        val auth = (result.success as ItemPayload).payload as AuthResult
        // The same publicId means the account is the guest's user, not a new one.
        assertEquals(guest.userData.publicId, auth.userData.publicId)
        assertEquals("guest@example.com", auth.userData.email)
        assertEquals(AuthStrategy.PASSWORDLESS, auth.strategy)
    }
}
