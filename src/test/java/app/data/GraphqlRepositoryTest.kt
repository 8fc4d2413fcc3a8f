/*
 * Queries the featured topics through GraphqlRepository with a NETWORK_ONLY policy and checks both
 * the data path and the failure path. The repository gets an empty token, and the checks read
 * headersManager directly to see what headers it recorded. A second client points at a server that
 * was started and stopped at once. Its transport failure comes back as a response whose errors
 * hold one ApolloNetworkError message, not as a thrown exception.
 */
package app.data

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.cache.CachePolicy
import app.cache.QueryCachePolicy
import app.device.DeviceProperties
import app.factory.FlagRequest
import app.graphql.Topic
import app.graphql.TopicsData
import app.image.ClientConfig
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import com.apollographql.apollo3.ApolloClient
import logging.Logger2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.StubServer
import ui.display.DeviceScreen

/** The GraphQL client the remote repository talks through, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class GraphqlRepositoryTest {
    private val server = StubServer.start(0)
    /**
     * This client has no header interceptor; the headers are checked on headersManager itself.
     */
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient())
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val headersManager = HeadersManager()
    private val topicsRequest = FlagRequest(true, ClientConfig(DeviceScreen(context.resources.displayMetrics)))

    /**
     * Built per call so the same settings can wrap either the live client or the one with no
     * server behind it.
     */
    private fun repository(apollo: ApolloClient) =
        GraphqlRepository(Logger2(), apollo, headersManager, DeviceProperties(context), "", emptyMap())

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    @Test
    fun fetchesTheFeaturedTopicsWithoutSigningIn() {
        // NETWORK_ONLY keeps any cache out of the answer; blockingFirst takes the first response
        // emitted.
        val response = repository(client).query(topicsRequest, QueryCachePolicy.from(CachePolicy.NETWORK_ONLY)).blockingFirst()

        assertNull(response.errors)
        // Each topic is cast to Topic to read its non-auth tag slug; the list order must match the
        // server's.
        val topics = (response.data as TopicsData).topics.map { (it as Topic).nonAuthTagData.slug }
        assertEquals(listOf("sleep", "stress"), topics)
        // With the empty token, platform is set to ANDROID and no Authorization header is
        // recorded.
        assertEquals("ANDROID", headersManager.headers["platform"])
        assertNull(headersManager.headers["Authorization"])
    }

    @Test
    fun aCallThatCannotReachTheServerComesBackAsAnErrorResponse() {
        // Starting and then stopping gives a URL that nothing listens on, so the call fails at the
        // transport.
        val stopped = StubServer.start(0).also { it.stop() }
        val offline = ApolloClientProvider.provideApolloClient(stopped.url(), ApolloClientProvider.provideOkHttpClient())

        val response = repository(offline).query(topicsRequest, QueryCachePolicy.from(CachePolicy.NETWORK_ONLY)).blockingFirst()

        assertNull(response.data)
        // single() fails unless there is exactly one error, and its message must start with
        // ApolloNetworkError.
        assertTrue(response.errors!!.single().message.startsWith("ApolloNetworkError"))
        // Closed here because tearDown only closes the shared client.
        offline.close()
    }
}
