package app.data

import app.cache.QueryCachePolicy
import app.interop.InteropUtils
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Query
import io.reactivex.rxjava3.core.Observable

/**
 * The app's GraphQL client ([GraphqlRepository]) as the remote repository and the use cases hold it:
 * requests go out as request builders with a cache policy; the auth token and the extra headers it
 * sends can be changed at any time (login, logout, campaign headers).
 */
interface NetworkManager {
    /** Sends the query [request] builds; failures come back as responses that carry errors. */
    fun query(request: InteropUtils<*>, cachePolicy: QueryCachePolicy): Observable<ApolloResponse<Query.Data>>

    /** Runs the query [request] builds on the IO dispatcher; returns its response (failures as responses that carry errors). */
    suspend fun queryWithContext(request: InteropUtils<*>, cachePolicy: QueryCachePolicy): Any

    /** Sends `Authorization: Bearer <authToken>` from now on; an empty token sends none. */
    fun updateAuthToken(authToken: String)

    /** Adds or replaces these headers; an empty value removes that header. */
    fun updateHeaders(headers: Map<String, String>)
}
