package app.modules

import android.content.Context
import app.di.Provider
import app.graphql.CachePolicyMapper
import app.network2.ApolloClientProvider
import devconsole.DevConsoleUseCase
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import storage.SharedPreferencesStore
import app.di.Factory as ValueProvider

/**
 * The data module's two-input bindings: 0 the ApolloClient (the dev console's stored base URL,
 * the HTTP client), 1 to 3 a preferences store (context, the store's name: local, offline feed,
 * offline media), 4 the HTTP client (the crash flag, the header interceptor). get() builds a new
 * instance on every call; the component scopes each.
 */
class MapperModulePairProvider(
    private val module: CachePolicyMapper,
    private val firstProvider: ValueProvider<*>,
    private val secondProvider: ValueProvider<*>,
    private val index: Int,
) : Provider<Any> {

    override fun get(): Any = when (index) {
        0 -> ApolloClientProvider.provideApolloClient(
            (firstProvider.get() as DevConsoleUseCase).localRepository.currentAPIBaseUrl,
            secondProvider.get() as OkHttpClient,
        )
        1, 2, 3 -> SharedPreferencesStore(
            (firstProvider.get() as Context).getSharedPreferences(secondProvider.get() as String, Context.MODE_PRIVATE)
        )
        else -> ApolloClientProvider.provideOkHttpClient(secondProvider.get() as Interceptor)
    }
}
