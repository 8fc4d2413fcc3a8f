package app.graphql

import app.network2.ApolloClientProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import stubs.graphql.StubServer

/** The app's own operations, run through the app's ApolloClient against the server stand-in. */
class GraphqlOperationsTest {
    private val server = StubServer.start(0)
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient())

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    @Test
    fun userLimitsQueryReadsTheSignedInUsersLimits() = runBlocking {
        val response = client.query(UserLimitsQuery()).addHttpHeader("Authorization", "Bearer demo-token").execute()

        assertNull(response.errors)
        val limits = response.data!!.userLimits.accessLimitsData
        assertEquals(3, limits.freeDailyLimit)
        assertEquals(2, limits.guestPassRemaining)
    }
}
