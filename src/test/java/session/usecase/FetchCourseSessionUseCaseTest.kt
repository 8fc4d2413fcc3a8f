/*
 * Fetches course session "c1-1" through the course-session use case against a StubServer. It
 * checks the session's title and the classes of its activities, in order. The use case is built in
 * a field initialiser, so each test instance gets its own server, client and use case; tearDown
 * closes the client and stops the server.
 */
package session.usecase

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
import com.daltetia.android.domain.usecase.common.MCCourseSession
import com.daltetia.android.domain.usecase.common.MCSingleActivity
import com.daltetia.android.domain.usecase.common.MCTextActivity
import kotlinx.coroutines.runBlocking
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.StubServer
import ui.display.DeviceScreen

/** A course session with its activities, from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FetchCourseSessionUseCaseTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Field initialisers run in declaration order, so client and context are ready before this
     * line builds the use case.
     */
    private val useCase = FetchCourseSessionUseCase(Logger2(), RemoteRepository(
        GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap()),
        DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics))), CrashReporter(false))

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    @Test
    fun courseSessionIsFetchedWithItsActivities() {
        // The !! turns a null result into a failing NullPointerException.
        val result = runBlocking { useCase.execute("c1-1") }!!

        val session = (result.success as ItemPayload).payload as MCCourseSession
        assertEquals("Seven Days of Calm: day 1", session.title)
        // Comparing javaClass values checks both the order and the exact class of each activity,
        // so a subclass would not match.
        assertEquals(listOf(MCTextActivity::class.java, MCSingleActivity::class.java), session.activities.map { it.javaClass })
    }
}
