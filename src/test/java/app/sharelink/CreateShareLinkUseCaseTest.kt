/*
 * Creates a share link for bundle 1 through CreateShareLinkUseCase, RemoteRepository and
 * GraphqlRepository against a StubServer, then checks the URL and code in the returned
 * ContentItem. The client and server are fields, so each test instance has its own, and tearDown
 * closes and stops them after the test.
 */
package app.sharelink

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.fetch.RemoteRepository
import app.image.ClientConfig
import app.key.TypedId
import app.model.ItemPayload
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.reporting.CrashReporter
import content.model.ContentItem
import content.model.ShareType
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.display.DeviceScreen

/** Creating a share link for a bundle through the remote repository, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CreateShareLinkUseCaseTest {
    private val server = StubServer.start(0)
    private val headersManager = HeadersManager()
    // Sends the client's headers as the app's HeaderInterceptor does.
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
    fun createsABundleShareLinkAndKeepsTheUrlPastItsFirstSlashAsTheCode() {
        val network = GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap())
        val remote = RemoteRepository(network, DataModelHandlerFactory(CrashReporter(false)), Logger2(),
            ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        // The lambda runs each task at once on the calling thread.
        val useCase = CreateShareLinkUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote)

        // blockingFirst blocks until the source's first result arrives and returns it.
        val result = useCase.createSource(TypedId(ShareType.BUNDLE, "1")).blockingFirst()

        // A null error alone does not prove success, so the cast on the next line also checks the
        // payload's type.
        assertNull(result.error)
        val link = (result.success as ItemPayload).payload as ContentItem
        // The URL doubles as the failure message, so a mismatch prints what came back.
        assertTrue(link.url, link.url.startsWith(server.baseUrl() + "/share/"))
        // The code must equal all the text after the URL's first slash, not just its last segment.
        assertEquals(link.url.substringAfter("/"), link.code)
    }
}
