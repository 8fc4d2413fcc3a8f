package app.home

import android.content.Context
import api.handler.DataModelHandlerFactory
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.features.DefaultsFeatureFlags
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.repository.SessionRepository
import app.store.AppPreferences
import auth.AuthTokenParser
import logging.Logger2
import schedulers.ObserverThread
import ui.Analytics2
import ui.display.DeviceScreen
import ui.display.ImagePreloader
import java.lang.reflect.Proxy

/** The home host with the collaborators HomeScreenFactory gives it. */
fun newHost(context: Context, analytics: Analytics2, sessionUseCase: SessionUseCase = signedOutSession(context)) =
    MainViewModel(Logger2(), analytics, sessionUseCase, ImagePreloader(context), DefaultsFeatureFlags(context))

/** A session use case with no stored token; nothing here is fetched unless a test asks for a session. */
fun signedOutSession(context: Context): SessionUseCase {
    val client = ApolloClientProvider.provideApolloClient("http://localhost/", ApolloClientProvider.provideOkHttpClient())
    val remote = RemoteRepository(GraphqlRepository(Logger2(), client, HeadersManager(), DeviceProperties(context), "", emptyMap()),
        DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics)))
    val preferences = Proxy.newProxyInstance(AppPreferences::class.java.classLoader, arrayOf(AppPreferences::class.java)) { _, m, _ ->
        if (m.returnType == Boolean::class.javaPrimitiveType) false else null
    } as AppPreferences
    return SessionUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, SessionRepository(Logger2()), preferences, AuthTokenParser())
}
