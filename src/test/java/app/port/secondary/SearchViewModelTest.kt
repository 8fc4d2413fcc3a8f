/*
 * Builds a SearchViewModel with real use cases over a stub GraphQL server and checks its rule for
 * short queries. Collaborators the path should not need come from none(), a proxy answering false
 * or null. A Host stands in as the view model's listener and records every setLoading flag in
 * order. Searching "ca" twice and then draining the main looper must leave one header item and one
 * loading=false call.
 */
package app.port.secondary

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.handler.DataModelHandlerFactory
import app.badges.usecase.FetchMobileConfigUseCase
import app.collection2.FetchCollectionUseCase
import app.coroutine3.DataStateValueUseCase
import app.data.GraphqlRepository
import app.device.DeviceProperties
import app.favourites.SetBundleFavouriteUseCase
import app.favourites.SetFavouriteUseCase
import app.feed.FeedHeaderItem
import app.fetch.RemoteRepository
import app.home.NavigationScreen
import app.image.ClientConfig
import app.mapper.UiModelMapperFactory
import app.navigation.Navigator
import app.network2.ApolloClientProvider
import app.network2.HeadersManager
import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.repository.AppDataStateRepository
import app.repository.SessionRepository
import app.search.SearchUseCase
import app.store.AppPreferences
import app.store.ContentRepository
import app.store.InMemoryDataFeedRepository
import app.usecase.mapping.FetchTagFeedUseCase
import app.wrap.ContextHolder
import app.wrap.StringResources
import auth.AuthTokenParser
import com.daltetia.android.domain.usecase.common.MCMixedResultType
import java.lang.reflect.Proxy
import logging.Logger2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import profile.UserProfile
import schedulers.ObserverThread
import stubs.graphql.StubServer
import ui.Analytics2
import ui.display.DeviceScreen
import ui.display.ImagePreloader
import usecase.session.FetchNextSessionUseCase

/** The search screen's rule for short queries: under three letters only the header shows and nothing is searched. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val server = StubServer.start(0)
    /**
     * This interceptor passes each request on unchanged; the HeadersManager given to
     * GraphqlRepository below is a separate instance whose headers this client never sends.
     */
    private val client = ApolloClientProvider.provideApolloClient(server.url(), ApolloClientProvider.provideOkHttpClient(okhttp3.Interceptor { it.proceed(it.request()) }))
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Implements both Navigator and SecondaryPort for the view model. Every callback does nothing
     * and every query returns null, except setLoading, which appends each show flag to loading.
     */
    private class Host : Navigator, SecondaryPort {
        val loading = mutableListOf<Boolean>()
        override fun getProperty(connectionId: Long, key: String): Any? = null
        override fun userProfile(): UserProfile? = null
        override fun preferredContentTypes(): List<MCMixedResultType>? = null
        override fun nextScreen(): NavigationScreen? = null
        override fun navigateBack() = Unit
        override fun onRetry() = Unit
        override fun onActionClicked(data: Any?) = Unit
        override fun setLoading(show: Boolean, verticalBias: Float?) { loading += show }
        override fun showError() = Unit
        override fun onSettingSaved() = Unit
        override fun openDeepLink(deepLink: String) = Unit
    }

    @After
    fun tearDown() {
        client.close()
        server.stop()
    }

    /**
     * The proxy returns false for methods with a primitive boolean return and null for all others;
     * a method returning another primitive, such as int or hashCode, would fail with
     * NullPointerException when the null is unboxed.
     */
    private inline fun <reified T> none(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (m.returnType == Boolean::class.javaPrimitiveType) false else null
    } as T

    @Test
    fun aQueryUnderThreeLettersShowsOnlyTheHeaderOnce() {
        val display = DeviceScreen(context.resources.displayMetrics)
        val remote = RemoteRepository(GraphqlRepository(Logger2(), client, HeadersManager(), DeviceProperties(context), "demo-token", emptyMap()),
            DataModelHandlerFactory(CrashReporter(false)), Logger2(), ClientConfig(display))
        // One analytics proxy is shared by the view model and both favourite use cases.
        val analytics = none<Analytics2>()
        val strings = StringResources(context.resources)
        val states = AppDataStateRepository(Logger2())
        // The same SessionUseCase goes to UiModelMapperFactory and to the view model.
        val sessionUseCase = SessionUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote,
            SessionRepository(Logger2()), none<AppPreferences>(), AuthTokenParser())
        val viewModel = SearchViewModel(Logger2(), analytics,
            FetchTagFeedUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, none<InMemoryDataFeedRepository>(), none<AppPreferences>()),
            FetchCollectionUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, none<ContentRepository>()),
            UiModelMapperFactory(strings, ContextHolder(context), Logger2(), sessionUseCase, display), strings,
            FetchNextSessionUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote),
            DataStateValueUseCase(states), sessionUseCase, SearchUseCase(Logger2(), remote, CrashReporter(false)),
            FetchMobileConfigUseCase(ObserverThread(), { it.run() }, Logger2(), CrashReporter(false), remote, ImagePreloader(context),
                none<AppPreferences>(), none<InMemoryDataFeedRepository>()),
            SetFavouriteUseCase(remote, analytics, states, Logger2(), CrashReporter(false)),
            SetBundleFavouriteUseCase(remote, analytics, states, Logger2(), CrashReporter(false)))
        val host = Host()
        // The listener is set before searching so every setLoading call is recorded.
        viewModel.masterCommListener = host

        // "ca" has two letters, under the three-letter limit, so no search should start. The
        // repeat checks that a second identical query adds no item and no loading call.
        viewModel.search("ca")
        viewModel.search("ca")
        // Runs the work posted to the main looper so that uiItems holds its final value.
        ShadowLooper.idleMainLooper()

        // uiItems must hold exactly one item, a FeedHeaderItem with query "ca"; any other item
        // type fails the cast.
        assertEquals(listOf("ca"), viewModel.uiItems.value!!.map { (it as FeedHeaderItem).query })
        // One call with false and none with true: the spinner is hidden once and never shown.
        assertEquals(listOf(false), host.loading)
    }
}
