/*
 * Pairs the user's preferences with the topics through FetchPreferencesAndTopicsUseCase, built
 * over RemoteRepository and Apollo against a local stub server. run builds a fresh repository and
 * use case for the given token, so a test picks which user the server sees. Success gives the
 * topics with followed tags; a failed preferences fetch gives no payload but an error naming both
 * sides.
 */
package calvevik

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
import app.reporting.CrashReporter
import app.repository.SessionRepository
import app.result.MCResult
import app.topics.FetchTopicsUseCase
import io.reactivex.rxjava3.core.Observable
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.FetchPreferencesUseCase
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.display.DeviceScreen
import ui.display.ImagePreloader

/** The topic preference screen's source: the user's preferences and the topics, fetched side by side and paired. */
@RunWith(RobolectricTestRunner::class)
class FetchPreferencesAndTopicsUseCaseTest {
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

    /**
     * The token goes into GraphqlRepository, so each call builds its own repository instead of
     * sharing one.
     */
    private fun run(token: String): MCResult {
        val remote = RemoteRepository(
            GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), token, emptyMap()),
            DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        val useCase = FetchPreferencesAndTopicsUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false),
            FetchPreferencesUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote),
            FetchTopicsUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote,
                ImagePreloader(context), SessionRepository(Logger2())))
        // Expects exactly one result; single() fails on none or on several.
        return (useCase.createSource(null) as Observable<*>).toList().blockingGet().map { it as MCResult }.single()
    }

    @Test
    fun theTopicsComeWithTheTagsTheUserFollows() {
        val paired = (run("demo-token").success as ItemPayload).payload as TopicsAndFollowingTags
        assertEquals(listOf("t1", "t2"), paired.topics.map { it.id })
        // For the demo user the followed tags are the same ids as the topics.
        assertEquals(listOf("t1", "t2"), paired.followingTags)
    }

    @Test
    fun aFailedPreferencesFetchGivesNoPairButTheErrorsOfBothSides() {
        // The server rejects this token for the preferences fetch.
        val result = run("unknown-token")
        assertNull(result.success)
        // The message joins both sides: a non-empty preferences error, while the topics side
        // reports null, meaning it produced no error. The !! calls fail the test if there is no
        // error or no message.
        assertTrue(result.error!!.message!!.matches(Regex("Pref error: .+; Topics error: null")))
    }
}
