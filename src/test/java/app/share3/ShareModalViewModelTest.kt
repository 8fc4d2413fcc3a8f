/*
 * Drives ShareModalViewModel against a StubServer through a real Apollo client. The private Host
 * view model is set as its masterCommListener and records every dialog and deep link the modal
 * hands out. Each use case gets ObserverThread and a lambda that runs each task at once on the
 * calling thread, and the interfaces the tests do not exercise come from the stub proxy. Work can
 * still be posted to the main looper, so each test drains it with idleUntil before asserting. One
 * test first creates a real share link to get a code the server knows. The other sets shareData
 * itself, so the error path has a deeplink to open.
 */
package app.share3

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.course3.FetchCourseUseCase
import app.daily.FetchDailyUseCase
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.dialog.AlertData
import app.fetch.RemoteRepository
import app.home.NavigationScreen
import app.image.ClientConfig
import app.key.TypedId
import app.mapper.UiModelMapperFactory
import app.model.ItemPayload
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.params.LoginPromptParams
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.repository.SessionRepository
import app.sharedata.ShareData
import app.sharelink.CreateShareLinkUseCase
import app.store.AppPreferences
import app.store.ContentRepository
import app.store.InMemoryDataFeedRepository
import app.wrap.ContextHolder
import app.wrap.StringResources
import auth.AuthTokenParser
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCMixedResultType
import content.model.ContentItem
import content.model.ShareType
import java.lang.reflect.Proxy
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import profile.UserProfile
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.Analytics2
import ui.display.DeviceScreen
import usecase.share.RedeemShareUseCase

/** The incoming-share modal: its code is redeemed on the server stand-in; a failed redeem shows an error whose button goes on to the content. */
@RunWith(RobolectricTestRunner::class)
class ShareModalViewModelTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val remote = RemoteRepository(GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap()),
        DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics)))

    /**
     * Every ShareModalView call answers null or does nothing, except showDialog and openDeepLink,
     * which append to the lists the assertions read.
     */
    private class Host : ViewModel(), ShareModalView {
        val dialogs = mutableListOf<AlertData?>()
        val links = mutableListOf<String>()
        override fun getShareData(): ShareData? = null
        override fun showDialog(data: AlertData?) { dialogs += data }
        override fun showLoginPrompt(params: LoginPromptParams) = Unit
        override fun openDeepLink(deepLink: String) { links += deepLink }
        override fun getProperty(connectionId: Long, key: String): Any? = null
        override fun userProfile(): UserProfile? = null
        override fun preferredContentTypes(): List<MCMixedResultType>? = null
        override fun nextScreen(): NavigationScreen? = null
        override fun navigateBack() = Unit
        override fun onRetry() = Unit
        override fun onActionClicked(data: Any?) = Unit
        override fun setLoading(show: Boolean, verticalBias: Float?) = Unit
        override fun showError() = Unit
        override fun onSettingSaved() = Unit
    }

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    /**
     * Reified T lets T::class.java name the interface at run time. Methods with a primitive
     * boolean return get false, because a null there would throw NullPointerException on unboxing.
     * Every other call returns null.
     */
    private inline fun <reified T> stub(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    private fun modal(host: Host): ShareModalViewModel {
        val strings = StringResources(context.resources)
        // This SessionUseCase only feeds the UiModelMapperFactory below, and its preferences are a
        // stub proxy.
        val session = SessionUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, SessionRepository(Logger2()),
            stub<AppPreferences>(), AuthTokenParser())
        // .also sets host as masterCommListener before the view model is returned, so callbacks
        // from showShare reach Host.
        return ShareModalViewModel(Logger2(), stub<Analytics2>(), strings,
            UiModelMapperFactory(strings, ContextHolder(context), Logger2(), session, DeviceScreen(context.resources.displayMetrics)),
            RedeemShareUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote),
            FetchDailyUseCase(Logger2(), stub<InMemoryDataFeedRepository>(), stub<ContentRepository>(), remote, CrashReporter(false), ObserverThread(), { it.run() }),
            FetchCourseUseCase(Logger2(), remote, CrashReporter(false))).also { it.masterCommListener = host }
    }

    /**
     * Checks done() up to 200 times, draining the main looper and sleeping 25 ms while it is
     * false, so the wait lasts about 5 seconds at most. Once done() holds, the remaining rounds do
     * nothing. On timeout it returns quietly, and the assertions that follow fail.
     */
    private fun idleUntil(done: () -> Boolean) = repeat(200) { if (!done()) { ShadowLooper.idleMainLooper(); Thread.sleep(25) } }

    @Test
    fun aSharedCodeIsRedeemedAndTheModalsButtonIsEnabled() {
        val link = CreateShareLinkUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote)
            .createSource(TypedId(ShareType.BUNDLE, "1")).blockingFirst()
        // The code is the URL's last path segment: a URL ending in /share/abc gives abc.
        val code = ((link.success as ItemPayload).payload as ContentItem).url.substringAfterLast("/")
        val host = Host()
        val viewModel = modal(host)

        viewModel.showShare(code)
        // Any value in loadingLiveData, true or false, ends the wait.
        idleUntil { viewModel.loadingLiveData.value != null }

        assertEquals(true, viewModel.loadingLiveData.value)
        assertEquals(false, viewModel.progressLiveData.value)
        assertTrue(host.dialogs.isEmpty())
    }

    @Test
    fun anUnknownCodeShowsAnErrorWhoseButtonGoesOnToTheSharedContent() {
        val host = Host()
        val viewModel = modal(host)
        // The code field matches the one passed to showShare, and its deeplink is what the error's
        // action must open.
        viewModel.shareData = ShareData("share_receive", "1", "A bundle", ShareType.BUNDLE, null, "no-such-code",
            "mcom://bundle/1", false, null, null, null, null, null, null)
        var closed = false
        // Any emission sets closed, whatever its value.
        viewModel.shareResultLiveData.observeForever { closed = true }

        viewModel.showShare("no-such-code")
        idleUntil { host.dialogs.isNotEmpty() }

        // single() fails unless exactly one dialog was shown, and !! fails if that one was null.
        val dialog = host.dialogs.single()!!
        assertEquals(context.getString(R.string.error), dialog.title)
        // Calls the dialog's action directly, with no view involved.
        dialog.onAction!!.invoke()
        assertEquals(listOf("mcom://bundle/1"), host.links)
        assertTrue(closed)
    }
}
