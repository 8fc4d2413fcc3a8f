/*
 * Runs FetchNextSessionUseCase against a local GraphQL stub server through the app's real
 * repository chain, and checks that the next session of course c1 is c1-1. The Apollo client and
 * its header interceptor are built as fields of each test instance. tearDown closes the client
 * before it stops the server.
 */
package usecase.session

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
import app.result.MCResult
import com.daltetia.android.domain.usecase.common.MCBaseResult
import com.daltetia.android.domain.usecase.common.MCMixedResultType
import io.reactivex.rxjava3.core.Observable
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.display.DeviceScreen

/** The next session of a course, asked of the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FetchNextSessionUseCaseTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    /**
     * The interceptor reads headersManager.headers on every request, so headers set on the shared
     * manager after the client is built still reach the stub.
     */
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
    fun theFirstUnfinishedSessionOfACourseComesBack() {
        val remote = RemoteRepository(
            GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap()),
            DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        // The lambda runs each Runnable at once on the calling thread, so the use case does its
        // work without a background scheduler.
        val useCase = FetchNextSessionUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote)

        // blockingSingle waits for exactly one emission and throws if the source emits none or
        // more than one, so any other count fails the test.
        val result = (useCase.createSource(SessionKey("c1", MCMixedResultType.COURSE)) as Observable<*>).blockingSingle() as MCResult

        assertEquals("c1-1", ((result.success as ItemPayload).payload as MCBaseResult).id)
    }
}
