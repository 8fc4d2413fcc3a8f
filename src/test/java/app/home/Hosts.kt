/*
 * Shared helpers for the home tests. newHost builds a MainViewModel with real use cases,
 * signedOutSession builds a SessionUseCase whose repository holds no token, and quietAnalytics
 * gives an Analytics2 that does nothing. By default newHost uses a signed-out session on a single
 * lazily started stub server that all such hosts share, and it wires the share-link use case onto
 * the same remote repository as the session.
 */
package app.home

import android.content.Context
import api.handler.DataModelHandlerFactory
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.features.DefaultsFeatureFlags
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.lastseen.UpdateLastSeenTabUseCase
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.sharelink.CreateShareLinkUseCase
import app.wrap.StringResources
import app.repository.SessionRepository
import app.store.AppPreferences
import auth.AuthTokenParser
import logging.Logger2
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.Analytics2
import ui.AnalyticsEvent
import ui.display.DeviceScreen
import ui.display.ImagePreloader
import java.lang.reflect.Proxy

/** The stub server the signed-out sessions of tests without their own server talk to (started on first use). */
private val signedOutServer by lazy { StubServer.start(0) }

/** The home host with the collaborators HomeScreenFactory gives it. */
fun newHost(context: Context, analytics: Analytics2, sessionUseCase: SessionUseCase = signedOutSession(context, signedOutServer.url())) =
    MainViewModel(Logger2(), analytics, sessionUseCase,
        UpdateLastSeenTabUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), sessionUseCase.localRepository),
        ImagePreloader(context), DefaultsFeatureFlags(context)).apply {
        // Assigned after construction rather than passed in; CreateShareLinkUseCase reuses the
        // session's remote repository.
        createShareLinkUseCase = CreateShareLinkUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), sessionUseCase.remoteRepository)
        stringResources = StringResources(context.resources)
    }

/** A session use case with no stored token, talking to the stub server at [serverUrl]. */
fun signedOutSession(context: Context, serverUrl: String): SessionUseCase {
    // No interceptor adds headers and the repository gets an empty token, so every call goes out
    // without a token.
    val client = ApolloClientProvider.provideApolloClient(serverUrl, ApolloClientProvider.provideOkHttpClient())
    val remote = RemoteRepository(GraphqlRepository(Logger2(), client, HeadersManager(), DeviceProperties(context), "", emptyMap()),
        DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics)))
    // Every preference method returning a primitive boolean answers false and every other answers
    // null, so the session starts with nothing stored.
    val preferences = Proxy.newProxyInstance(AppPreferences::class.java.classLoader, arrayOf(AppPreferences::class.java)) { _, m, _ ->
        if (m.returnType == Boolean::class.javaPrimitiveType) false else null
    } as AppPreferences
    // { it.run() } runs handed-over work at once on the calling thread.
    return SessionUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, SessionRepository(Logger2()), preferences, AuthTokenParser())
}

/** Analytics that records nothing, for tests that do not read what was sent. */
fun quietAnalytics(): Analytics2 = object : Analytics2 {
    override val currentPageId: String? = null
    override val currentPageName: String? = null
    // MainScope gives a scope on the main dispatcher for callers that launch work through the
    // analytics scope.
    override val scope: CoroutineScope = MainScope()
    override fun trackEvent(event: AnalyticsEvent, properties: Map<String, *>?, immediate: Boolean) = Unit
    override suspend fun sendScreenView(properties: Map<String, Any>, pageName: String) = Unit
    override fun trackButtonTapped(pageId: String, pageVersion: String?, buttonText: String, buttonId: String) = Unit
    override fun identifyUser(id: String, email: String?, name: String?, properties: List<String>?) = Unit
    override val anonymousId = ""
    // Single.never neither emits nor fails, so anything waiting on these ids waits indefinitely.
    override fun getAppsFlyerData() = Single.never<String>()
    override fun getAppsFlyerId() = Single.never<String>()
}
