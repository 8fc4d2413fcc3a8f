/*
 * Wires the real GraphQL client, remote repository, course-session fetch use case and UI-model
 * mapper factory against a stub server. It then checks the screen model built from a fetched
 * session and the one built from an error result. Every request passes through an interceptor that
 * copies the headers manager's current headers onto the call. Each test builds the state through
 * factory.create and then fromDomain.
 */
package coursesession

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.mapper.UiModelMapperFactory
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.result.MCResult
import app.wrap.ContextHolder
import app.wrap.StringResources
import kotlinx.coroutines.runBlocking
import logging.Logger2
import media.queue.CourseSession
import media.queue.PlaybackItem
import media.queue.TextListItem
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import java.lang.reflect.Proxy
import app.repository.SessionRepository
import app.store.AppPreferences
import auth.AuthTokenParser
import schedulers.ObserverThread
import org.robolectric.RobolectricTestRunner
import session.usecase.FetchCourseSessionUseCase
import stubs.graphql.StubServer
import ui.display.DeviceScreen

/** A fetched course session as its screen shows it, through the UI-model mapper factory. */
@RunWith(RobolectricTestRunner::class)
class CourseSessionMapperTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    /**
     * The interceptor reads headersManager.headers on each request, so headers set after the
     * client is built still reach the server.
     */
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val display = DeviceScreen(context.resources.displayMetrics)
    private val remote = RemoteRepository(
        GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap()),
        DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(display))
    private val useCase = FetchCourseSessionUseCase(Logger2(), remote, CrashReporter(false))
    /**
     * A dynamic proxy implements AppPreferences, and any call on it throws an AssertionError
     * naming the method, so the test fails if mapping touches preferences.
     */
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, _ ->
        throw AssertionError("unexpected preference call ${m.name}")
    } as AppPreferences
    private val factory = UiModelMapperFactory(StringResources(context.resources), ContextHolder(context), Logger2(),
        SessionUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, SessionRepository(Logger2()),
            preferences, AuthTokenParser()), display)

    @After
    fun tearDown() {
        // The client is closed first, then the server this test instance started.
        client.close()
        server.stop()
    }

    @Test
    fun sessionShowsItsTextThenItsFirstPlayableSingle() {
        // runBlocking waits for the suspend fetch of session c1-1, and the !! fails the test if
        // the use case returns null.
        val result = runBlocking { useCase.execute("c1-1") }!!

        // The first argument to create carries the avatar list that reappears below as the text
        // item's items.
        val state = factory.create(CourseTeachers(null, listOf("avatar.jpg")), CourseSession::class.java).fromDomain(result)

        val session = state.data as CourseSession
        assertEquals("Session 1", session.toolbarTitle)
        // The session must map to exactly two activities: the text item first, then the playback
        // item.
        assertEquals(listOf(TextListItem::class.java, PlaybackItem::class.java), session.activities.map { it.javaClass })
        assertEquals(listOf("avatar.jpg"), (session.activities[0] as TextListItem).items)
        val playback = (session.activities[1] as PlaybackItem).playback
        assertEquals("s1", playback.singleId)
        // Exactly one variant and one chapter are expected, tying the single s1 to its variant and
        // media ids.
        assertEquals(listOf("v-s1"), playback.variants.map { it.programId })
        assertEquals(listOf("m-s1"), playback.variants[0].chapters.map { it.id })
        assertNull(state.error)
    }

    @Test
    fun resultWithoutSessionGivesItsErrorAndNoData() {
        val error = app.result.MCError("not found")

        // With no data and an error, the state must carry no data and an error equal to the one
        // passed in.
        val state = factory.create(null, CourseSession::class.java).fromDomain(MCResult(null, error))

        assertNull(state.data)
        assertEquals(error, state.error)
    }
}
