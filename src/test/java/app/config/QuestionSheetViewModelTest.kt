/*
 * Builds a QuestionSheetViewModel over a real GraphQL path to a test server, with the fetch and
 * submit use cases, and drives it directly without a screen. setupComponents starts loading, and
 * waitFor polls the main looper until currentSheetState is set. Submit must stay disabled until an
 * option is chosen. Choosing the second option enables it and records one answer with that
 * option's id. Going back shows the first screen again with its answer kept, while submit is
 * disabled once more.
 */
package app.config

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.fetch.RemoteRepository
import app.home.quietAnalytics
import app.image.ClientConfig
import app.lorrovio.FetchQuestionSheetUseCase
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.onboarding2.QuestionOption
import app.reporting.CrashReporter
import app.selvevex.SubmitQuestionSheetUseCase
import logging.Logger2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.graphql.StubServer
import ui.display.DeviceScreen

/** The daily question sheet: questions come from the server stand-in, a choice is kept and the back icon returns to it. */
@RunWith(RobolectricTestRunner::class)
class QuestionSheetViewModelTest {
    private val server = StubServer.start(0)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val analytics = quietAnalytics()
    /**
     * The headers, client and network are kept local to this block; only the view model is held by
     * the test.
     */
    private val viewModel = run {
        val headers = HeadersManager()
        val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient())
        val network = GraphqlRepository(Logger2(), client, headers, DeviceProperties(context), "demo-token", emptyMap())
        val remote = RemoteRepository(network, DataModelHandlerFactory(CrashReporter(false)), Logger2(),
            ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        QuestionSheetViewModel(Logger2(), analytics, FetchQuestionSheetUseCase(Logger2(), remote, CrashReporter(false)),
            SubmitQuestionSheetUseCase(Logger2(), remote, CrashReporter(false)))
    }

    @After
    fun stop() = server.stop()

    /**
     * Polls until done is true or 10 s pass, idling the looper and sleeping 20 ms per round; it
     * returns without failing on timeout, so a timeout shows up as the caller's `!!` throwing.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun showsTheFirstQuestionAndGoesBackToAnAnsweredOne() {
        viewModel.setupComponents()
        // The sheet shows its first question once both the fetch and the loading animation are done.
        waitFor { viewModel.currentSheetState.value != null }
        val first = viewModel.currentSheetState.value!!.screen
        assertEquals("What brings you here?", first.title)
        // Before any choice the submit state is false.
        assertEquals(false, viewModel.canSubmitStateView.value)

        // Index 1 is the second option once entries of other types in groupedOptions are dropped.
        val choice = first.groupedOptions.filterIsInstance<QuestionOption>()[1]
        viewModel.onChoiceSelected(first, choice, true)
        assertTrue(viewModel.canSubmitStateView.value!!)
        // Exactly one answer is recorded, and its value is the chosen option's id.
        assertEquals(choice.id, viewModel.answers.single().answerValue)

        viewModel.showPreviousQuestion()
        val shown = viewModel.currentSheetState.value!!
        assertEquals(first.id, shown.screen.id)
        assertNotNull(shown.answer)
        // After going back the answer is still shown but submit is false again.
        assertFalse(viewModel.canSubmitStateView.value!!)
    }
}
