package app.network2

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Builds the app's one ApolloClient: OkHttp carrying the given interceptors (HeaderInterceptor in
 * the app) in front of the GraphQL endpoint. The endpoint is the stored base URL setting (pref
 * `current_api_base_url`, AppPreferences.currentAPIBaseUrl) and, while that is empty, [DEFAULT_BASE_URL].
 */
object ApolloClientProvider {
    /** The endpoint the dev console shows as the default. */
    const val DEFAULT_BASE_URL = "https://api.prod.meditation-service.example/graphql"

    @JvmStatic
    fun serverUrl(storedBaseUrl: String?): String =
        if (storedBaseUrl.isNullOrBlank()) DEFAULT_BASE_URL else storedBaseUrl

    @JvmStatic
    fun provideOkHttpClient(vararg interceptors: Interceptor): OkHttpClient =
        OkHttpClient.Builder()
            .apply { interceptors.forEach { addInterceptor(it) } }
            .build()

    @JvmStatic
    fun provideApolloClient(storedBaseUrl: String?, okHttpClient: OkHttpClient): ApolloClient =
        ApolloClient.Builder()
            .serverUrl(serverUrl(storedBaseUrl))
            .okHttpClient(okHttpClient)
            .build()
}
