/*
 * Builds a CollectionViewModel by hand over a real Apollo client pointed at a test server, with
 * the host from newHost as its navigation partner. Opening a collection on the host posts a
 * fragment request. The test takes that request's createdAt and attaches the view model with it;
 * the view model then fetches col1's cards and publishes them in items. The main looper is polled
 * until items is set, and the titles and collection id are checked. A click on one card must make
 * the host publish a player destination whose "playback" argument is that card's state.
 * Dependencies that this path does not use are proxies whose methods return null.
 */
package app.collection

import app.home.quietAnalytics
import app.home.newHost
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.collection2.FetchCollectionUseCase
import app.coroutine3.DataStateValueUseCase
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.fetch.RemoteRepository
import app.home.MainViewModel
import app.home.NavigationScreen
import app.image.ClientConfig
import app.mapper.UiModelMapperFactory
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.repository.AppDataStateRepository
import app.repository.SessionRepository
import app.store.AppPreferences
import app.store.ContentRepository
import app.wrap.ContextHolder
import app.wrap.StringResources
import auth.AuthTokenParser
import com.daltetia.android.domain.usecase.common.CollectionMetadata
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import logging.Logger2
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.Analytics2
import ui.AnalyticsEvent
import ui.display.DeviceScreen
import usecase.session.FetchNextSessionUseCase

/**
 * A collection opened from a see-all card shows the collection's cards, fetched from the server; a
 * tapped card plays its single in the player.
 */
@RunWith(RobolectricTestRunner::class)
class CollectionViewModelTest {
    private val server = StubServer.start(0)
    /**
     * Shared by the interceptor and GraphqlRepository; headers are read from it at send time, so
     * ones added after the client is built still reach the server.
     */
    private val headersManager = HeadersManager()
    /**
     * Rebuilds each outgoing request with every header held in headersManager at that moment.
     */
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { headersManager.headers.forEach { (k, v) -> header(k, v) } }.build())
    }))
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val analytics = quietAnalytics()

    @After
    fun tearDown() {
        // The client is closed before the server it points at is stopped.
        client.close()
        server.stop()
    }

    @Test
    fun aCollectionOpenedFromItsSeeAllCardShowsItsCardsAndATappedCardPlays() {
        val display = DeviceScreen(context.resources.displayMetrics)
        val remote = RemoteRepository(
            GraphqlRepository(Logger2(), client, headersManager, DeviceProperties(context), "demo-token", emptyMap()),
            DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(display))
        // Makes a proxy for one interface whose every method returns null; a call to a method with
        // a primitive return type would throw NullPointerException when unboxing.
        val none = { type: Class<*> -> Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, _ -> null } }
        val strings = StringResources(context.resources)
        // The lambda executor runs each task at once on the calling thread, so the work it
        // receives does not wait on the looper.
        val sessionUseCase = SessionUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote,
            SessionRepository(Logger2()), none(AppPreferences::class.java) as AppPreferences, AuthTokenParser())
        val states = AppDataStateRepository(Logger2())
        val screen = CollectionViewModel(Logger2(), analytics,
            FetchCollectionUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote,
                none(ContentRepository::class.java) as ContentRepository),
            UiModelMapperFactory(strings, ContextHolder(context), Logger2(), sessionUseCase, display),
            FetchNextSessionUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote),
            strings, DataStateValueUseCase(states),
            SetFavouriteUseCase(remote, analytics, states, Logger2(), CrashReporter(false)),
            SetBundleFavouriteUseCase(remote, analytics, states, Logger2(), CrashReporter(false)))
        val host = newHost(context, analytics, sessionUseCase)

        // Opening does not build the screen; it posts a navigation request that the host exposes
        // in fragmentMovementLiveData.
        host.openCollection("col1", "Start here", "COLLECTION", CollectionMetadata(), "COLLECTION_LIST", "collection_list",
            null, false, null, "")
        // Lets queued main-looper work run so the request is published before it is read.
        ShadowLooper.idleMainLooper()
        val request = host.fragmentMovementLiveData.value!!
        assertEquals(NavigationScreen.COLLECTION, request.fragmentType)
        // createdAt is the key the host keeps for this screen's request; attaching with it ties
        // the view model to the col1 request.
        screen.attachMasterListener(request.createdAt, host)

        // Polls up to 600 rounds of idling plus 25 ms sleep, about 15 s, because the fetch answers
        // off the main thread; if items stays null the next line throws.
        for (i in 1..600) { if (screen.items.value != null) break; ShadowLooper.idleMainLooper(); Thread.sleep(25) }
        // Keeps only the collection cards, dropping rows of any other type.
        val cards = screen.items.value!!.filterIsInstance<app.items2.BaseCollectionItem>()
        assertEquals(listOf("Morning Calm", "Box Breathing", "Body Scan for Sleep"), cards.map { it.title })
        // Every card must carry the metadata of the collection that was opened.
        assertTrue(cards.all { it.collectionMetadata.id == "col1" })

        val card = cards.first { it.title == "Morning Calm" }
        screen.onItemClicked(card)
        // Idling lets the click's navigation reach mediaPlayerDestination.
        ShadowLooper.idleMainLooper()
        val player = host.mediaPlayerDestination.value!!
        // The player gets the clicked card's state unchanged, under the "playback" key.
        assertEquals(card.getState(), player.arguments!!["playback"])
    }
}
