/*
 * Drives SetFavouriteUseCase against the stub server with a proxy Analytics2 that records
 * trackEvent calls and a StateRepository that records every state update. The same use case runs
 * twice on the same params: first while the GraphqlRepository holds an empty token, then after
 * updateAuthToken gives it one. The signed-out call must return an error and leave both recordings
 * empty. The signed-in call must return true, track exactly one SINGLE_FAVOURITED event and mark
 * the data STALE once.
 */
package app.favourites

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
import app.store.StateRepository
import datastate.DataState
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.StubServer
import ui.Analytics2
import ui.AnalyticsEvent
import ui.display.DeviceScreen

/** Favouriting a single through the server stand-in: tracked and the cached data marked stale only once the server accepts it. */
@RunWith(RobolectricTestRunner::class)
class SetFavouriteUseCaseTest {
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

    @Test
    fun aFavouriteIsTrackedAndMarksTheDataStaleOnlyWhenTheServerAcceptsIt() = runBlocking {
        val tracked = mutableListOf<Pair<Any?, Map<*, *>?>>()
        // Keeps the event and property map of each trackEvent call; every method call on this
        // proxy returns null.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics2::class.java)) { _, m, args ->
            if (m.name == "trackEvent") tracked += args[0] to args[1] as Map<*, *>?
            null
        } as Analytics2
        val states = mutableListOf<DataState>()
        val stateRepository = object : StateRepository {
            override suspend fun updateState(state: DataState) { states += state }
            override val valueFlow: Flow<DataState> get() = emptyFlow()
        }
        // An empty token leaves this repository signed out until updateAuthToken below.
        val network = GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "", emptyMap())
        val remote = RemoteRepository(network, DataModelHandlerFactory(CrashReporter(false)), Logger2(),
            ClientConfig(DeviceScreen(context.resources.displayMetrics)))
        val useCase = SetFavouriteUseCase(remote, analytics, stateRepository, Logger2(), CrashReporter(false))
        val params = SingleFavouriteParams("s1", true, "MEDITATION", "First", listOf("sleep"), "")

        val signedOut = useCase.setSingleFavourite(params)
        assertTrue(signedOut?.error != null)
        // A rejected favourite must have no side effects: no analytics event and no state change.
        assertTrue(tracked.isEmpty() && states.isEmpty())

        network.updateAuthToken("demo-token")
        val signedIn = useCase.setSingleFavourite(params)
        assertEquals(true, (signedIn?.success as ItemPayload).payload)
        assertEquals(AnalyticsEvent.SINGLE_FAVOURITED, tracked.single().first)
        // The property map carries the favourite flag as the string true, not as a Boolean.
        assertEquals("true", tracked.single().second!!["is_favourite"])
        assertEquals(listOf(DataState.STALE), states)
    }
}
