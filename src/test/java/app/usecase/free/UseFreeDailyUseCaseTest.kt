/*
 * Spends one free daily through UseFreeDailyUseCase over Apollo against a local stub server and
 * reads back the limit and the count left. The use case runs in a coroutine while the test thread
 * pumps the main looper, because the use case needs that looper to progress.
 */
package app.usecase.free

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
import app.signup.IntPair
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.graphql.StubServer
import ui.display.DeviceScreen

/** Spending a free daily through the remote repository, against the server stand-in (demo-token has 3 a day). */
@RunWith(RobolectricTestRunner::class)
class UseFreeDailyUseCaseTest {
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
     * GlobalScope is a delicate API, so the opt-in is required to launch the coroutine in it.
     */
    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun spendingAFreeDailyAnswersTheLimitAndWhatIsLeft() {
        val remote = RemoteRepository(GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap()),
            DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        // The use case starts on the main thread, so the main looper is run while it works.
        val result = GlobalScope.async { UseFreeDailyUseCase(Logger2(), remote, CrashReporter(false)).execute("d1") }
        // Pumps the looper at most 200 times with a 25 ms sleep after each, about five seconds in
        // all, and does nothing more once the coroutine has completed.
        repeat(200) { if (!result.isCompleted) { ShadowLooper.idleMainLooper(); Thread.sleep(25) } }

        // The payload pairs the daily limit (first) with what is left (second).
        val limits = (runBlocking { result.await() }.success as ItemPayload).payload as IntPair
        assertEquals(3, limits.first)
        // Spending one of three free dailies leaves 3 − 1 = 2.
        assertEquals(2, limits.second)
    }
}
