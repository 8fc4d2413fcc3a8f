/*
 * Drives the login presenter with email, Google and Facebook results against the StubServer, and
 * checks what it tells its screen. The presenter sits on a chain of GraphqlRepository,
 * RemoteRepository, RegisterDeviceUseCase and LoginUseCase, over an Apollo client whose
 * interceptor adds the HeadersManager's headers to each request. Host implements LoginScreen and
 * records every call the presenter makes: progress changes in order, the last dialog, and whether
 * the login finished. Network results arrive asynchronously, so tests poll with waitFor, which
 * idles the Robolectric main looper between checks. tearDown closes the client before stopping the
 * server.
 */
package app.login

import app.home.quietAnalytics
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.o0
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.device.push.RegisterDeviceUseCase
import app.dialog.AlertData
import app.emaillogin.EmailLoginParams
import app.auth.AuthRequest
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.input.GoogleSignupLoginInput
import app.login3.LoginUseCase
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.reporting.CrashReporter
import app.repository.SessionRepository
import app.sharing.FacebookLoginParams
import app.signup.AuthResult
import app.store.AppPreferences
import app.wrap.StringResources
import auth.LoginError
import auth.LoginResult
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import logging.Logger2
import messaging.CustomerMessaging
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.lang.reflect.Proxy

/** The login screen's presenter: email and Google logins against the server stand-in, and what the user sees when one fails. */
@RunWith(RobolectricTestRunner::class)
class LoginPresenterTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    /**
     * The interceptor reads headersManager.headers each time a request is sent, so a header added
     * after this client is built, such as the Authorization header a login sets, still reaches
     * later requests.
     */
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * AppPreferences as a dynamic proxy: any method whose name starts with get answers an empty
     * string, and every other call, setters included, answers null and keeps nothing, so nothing
     * written during a login can be read back.
     */
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, _ ->
        if (m.name.startsWith("get")) "" else null
    } as AppPreferences
    private val analytics = quietAnalytics()
    private val presenter = run {
        // GraphqlRepository gets the client and the same headersManager that the interceptor
        // reads.
        val network = GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "", emptyMap())
        val remote = RemoteRepository(network, DataModelHandlerFactory(CrashReporter(false)), Logger2(),
            ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        // The `{ it.run() }` argument runs each task it is given at once, on the calling thread.
        val registerDevice = RegisterDeviceUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote,
            preferences, DeviceProperties(context), analytics)
        // A CustomerMessaging whose three methods all do nothing.
        val messaging = object : CustomerMessaging {
            override fun updateUser(id: String, email: String, name: String) = Unit
            override fun currentCustomerRemoved() = Unit
            override fun setCustomerAttribute(attributes: Map<String, Any?>) = Unit
        }
        // remote fills both of LoginUseCase's first two parameters.
        val login = LoginUseCase(remote, remote, Logger2(), CrashReporter(false), analytics, preferences,
            SessionRepository(Logger2()), messaging, registerDevice, DeviceProperties(context))
        LoginPresenter(Logger2(), analytics, login, StringResources(context.resources))
    }

    /**
     * progress keeps every showProgress value in call order, so [true, false] means shown and then
     * hidden. dialog holds only the latest AlertData, null included. verticalBias is ignored.
     */
    private class Host : ViewModel(), LoginScreen {
        override val facebookAuthListener = o0<(LoginResult<FacebookLoginParams>) -> Unit>()
        override val googleAuthListener = o0<(LoginResult<GoogleSignupLoginInput>) -> Unit>()
        override val authResult = o0<AuthResult>()
        override val inputEnabled = o0<Boolean>()
        override val loginConfig: EmailLoginParams? = null
        val progress = mutableListOf<Boolean>()
        var dialog: AlertData? = null
        var finished = false
        override fun showProgress(show: Boolean, verticalBias: Float?) { progress += show }
        override fun showDialog(data: AlertData?) { dialog = data }
        override fun finishWithSuccess() { finished = true }
        override fun onLoginDeepLinkConfirm(email: String) = Unit
        override fun openIntercomHelp() = Unit
        override fun openTerms() = Unit
        override fun openPrivacyPolicy() = Unit
        override fun close() = Unit
        override fun navigateBack() = Unit
    }

    /**
     * Attached under connection id 1 when the test instance is built, so each test starts with the
     * presenter already reporting to this Host.
     */
    private val host = Host().also { presenter.attachMasterListener(1L, it) }

    /**
     * Checks done up to 200 times, idling the main looper and sleeping 25 ms each time it is still
     * false, so it waits at most about 5 s. Once done holds, the remaining rounds do nothing. It
     * asserts nothing itself, so a timeout shows up in the assertions that follow.
     */
    private fun waitFor(done: () -> Boolean) = repeat(200) { if (!done()) { ShadowLooper.idleMainLooper(); Thread.sleep(25) } }

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    @Test
    fun anEmailLoginLogsTheUserInAndClosesTheLogin() {
        presenter.performLogin(AuthRequest(email = EmailLoginParams("second@example.com", "135790")))
        waitFor { host.finished }

        assertTrue(host.finished)
        // On success the progress is shown once and never hidden, and input stays disabled.
        assertEquals(listOf(true), host.progress)
        assertEquals(false, host.inputEnabled.value)
        assertNull(host.dialog)
    }

    @Test
    fun aGoogleAccountLogsInThroughTheServer() {
        presenter.onGoogleAuthResult(LoginResult(GoogleSignupLoginInput("google-token")))
        // Either outcome ends the wait, so a failure dialog stops it early instead of running out
        // the full 5 s.
        waitFor { host.finished || host.dialog != null }

        // Passes when no dialog was shown, or when the dialog's title is null.
        assertEquals(null, host.dialog?.title)
        assertTrue(host.finished)
    }

    @Test
    fun aCancelledFacebookLoginOnlyHidesTheProgress() {
        // There is no waitFor here: the cancel is handled synchronously, the progress is only
        // hidden, and no dialog appears.
        presenter.onFacebookAuthResult(LoginResult(error = LoginError(LoginErrorType.CANCELLED)))

        assertEquals(listOf(false), host.progress)
        assertNull(host.dialog)
    }

    @Test
    fun aFailedLoginShowsTheErrorAndAllowsAnotherTry() {
        // Stopping the server before the call makes the login request fail.
        server.stop()

        presenter.performLogin(AuthRequest(email = EmailLoginParams("second@example.com")))
        waitFor { host.dialog != null }

        // The title must begin with the login error string followed by " (104-"; whatever follows
        // the dash is not checked.
        assertTrue(host.dialog!!.title.startsWith(context.getString(com.daltetia.android.R.string.login_error_title) + " (104-"))
        assertEquals(listOf(true, false), host.progress)
        // The third entry is read without waiting, so the retry must call showProgress(true)
        // before performLogin returns.
        presenter.performLogin(AuthRequest(email = EmailLoginParams("second@example.com")))
        assertEquals(listOf(true, false, true), host.progress.take(3))
        // Waits for the retry to end with a fourth progress entry, so its request is finished
        // before tearDown closes the client.
        waitFor { host.progress.size >= 4 }
    }

    @Test
    fun anUnknownEmailGivesTheInputBackForAnotherTry() {
        presenter.performLogin(AuthRequest(email = EmailLoginParams("nobody@example.com")))
        // Both must hold before the checks run: a dialog has been shown and input has been enabled
        // again.
        waitFor { host.dialog != null && host.inputEnabled.value == true }

        assertEquals(context.getString(com.daltetia.android.R.string.user_not_found), host.dialog!!.message)
        assertEquals(true, host.inputEnabled.value)
    }
}
