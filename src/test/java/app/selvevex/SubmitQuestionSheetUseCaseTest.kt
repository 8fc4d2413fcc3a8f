/*
 * Runs FetchQuestionSheetUseCase and SubmitQuestionSheetUseCase against a StubServer, through a
 * real Apollo client and a RemoteRepository built on GraphqlRepository, the handler factory and
 * the client config. JUnit makes a new instance of the class for each test, so each test gets its
 * own server, client and HeadersManager, and tearDown closes the client and stops the server. The
 * OkHttp interceptor copies every entry HeadersManager holds onto each outgoing request.
 */
package app.selvevex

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
import app.lorrovio.FetchQuestionSheetUseCase
import app.onboarding2.DeeplinkQuestion
import app.onboarding2.QuestionRequest
import app.onboarding2.QuestionAnswer
import app.reporting.CrashReporter
import app.result.MCResult
import kotlinx.coroutines.runBlocking
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import quiz.QuestionSheetAnswers
import stubs.graphql.StubServer
import ui.display.DeviceScreen

/** Fetching a question sheet and submitting its answers through the remote repository, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SubmitQuestionSheetUseCaseTest {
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
     * Built on first access from a test, and it shares the client and headersManager fields.
     */
    private val remote by lazy {
        RemoteRepository(GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap()),
            DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics)))
    }

    @Test
    fun theSheetTheRequestNamesIsFetched() = runBlocking {
        // execute's result is cast to MCResult, so any other result type fails the test with
        // ClassCastException.
        val result = FetchQuestionSheetUseCase(Logger2(), remote, CrashReporter(false)).execute(QuestionRequest("qs1", null)) as MCResult

        val sheets = (result.success as ItemPayload).payload as List<*>
        // The request names only qs1, yet the payload lists both screens, and the assertion also
        // fixes their order.
        assertEquals(listOf("qs1", "qs2"), sheets.map { (it as app.onboarding2.QuestionScreen).id })
    }

    @Test
    fun submittedAnswersAnswerTheSheetsDeeplinkAndNextQuestion() = runBlocking {

        val result = SubmitQuestionSheetUseCase(Logger2(), remote, CrashReporter(false))
            .execute(QuestionSheetAnswers("qs1", arrayListOf(QuestionAnswer("goal", "sleep")))) as MCResult

        // Answering qs1 yields a DeeplinkQuestion that carries both the deeplink to open and the
        // next sheet's id.
        val next = (result.success as ItemPayload).payload as DeeplinkQuestion
        assertEquals("mcom://home", next.deeplink)
        assertEquals("qs2", next.question)
    }
}
