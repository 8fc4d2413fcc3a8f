/*
 * Builds the personal info use case from real use cases sharing one RemoteRepository over Apollo
 * against a local stub server. The session, preference and topic sources are joined into one
 * PreferencesSnapshot. Only the first emission is taken. The test checks that each part comes from
 * its own fetch and that the preference tags agree across the two paths that read them.
 */
package app.usecase.personalinfo

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.model.ItemPayload
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.repository.SessionRepository
import app.result.MCResult
import app.store.AppPreferences
import app.topics.FetchTopicsUseCase
import auth.AuthTokenParser
import calvevik.FetchPreferencesAndTopicsUseCase
import io.reactivex.rxjava3.core.Observable
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.FetchPreferencesUseCase
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.display.DeviceScreen
import ui.display.ImagePreloader
import java.lang.reflect.Proxy

/** The personal info source: the user's preferences, the topics and the session, fetched together and joined. */
@RunWith(RobolectricTestRunner::class)
class FetchPersonalInfoUseCaseTest {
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
    fun preferencesTopicsAndSessionComeJoinedInOneSnapshot() {
        val remote = RemoteRepository(
            GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap()),
            DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        // One preferences use case is passed both straight to the personal info use case and into
        // the preferences-and-topics use case.
        val preferences = FetchPreferencesUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote)
        // Any method called on this proxy throws with the method's name, so the flow must not
        // touch AppPreferences at all. Java proxies also send hashCode, equals and toString to the
        // handler, so those calls throw too.
        val prefs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, _ ->
            throw AssertionError("unexpected preference call ${m.name}")
        } as AppPreferences
        val useCase = FetchPersonalInfoUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false),
            SessionUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, SessionRepository(Logger2()), prefs, AuthTokenParser()),
            preferences,
            FetchPreferencesAndTopicsUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), preferences,
                FetchTopicsUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, ImagePreloader(context), SessionRepository(Logger2()))))

        // blockingFirst takes only the first emission; any later ones are not checked.
        val result = (useCase.createSource(null) as Observable<*>).blockingFirst() as MCResult

        val snapshot = (result.success as ItemPayload).payload as PreferencesSnapshot
        // The session part holds the stub server's demo user.
        assertEquals("demo@example.com", snapshot.session.userData.email)
        assertEquals(listOf("t1", "t2"), snapshot.topicPreference.topics.map { it.id })
        // Both parts read their tags from the same preferences fetch, so they must match.
        assertEquals(snapshot.topicPreference.followingTags, snapshot.userPreferences.followingTags)
    }
}
