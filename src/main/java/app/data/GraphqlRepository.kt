/*
 * Sends Apollo GraphQL queries and keeps the shared request headers in HeadersManager up to date.
 * The constructor sets the timezone, client build, client version, platform and request UUID
 * headers, then applies the cached token and the cached extra headers. query turns an InteropUtils
 * request into an Apollo Query. When the request is ready but has no Authorization header, query
 * returns a local auth-required error response. Otherwise it runs the query with the chosen fetch
 * policy and turns any thrown failure into an error response instead of an Observable error.
 * updateAuthToken and updateHeaders change the header map, and an empty value removes the header.
 */
package app.data

import app.cache.QueryCachePolicy
import app.device.DeviceProperties
import app.interop.InteropUtils
import logging.Logger2
import app.network2.HeadersManager
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.rx3.rxSingle
import io.reactivex.rxjava3.core.Observable
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GraphqlRepository constructor(
    internal val logger: Logger2,
    internal val client: ApolloClient,
    internal val headersManager: HeadersManager,
    deviceProperties: DeviceProperties,
    cachedToken: String,
    cachedAdditionalHeaders: Map<String, String>
) : NetworkManager {

    /**
     * The UUID is created once per repository instance, not per query. The token and extra headers
     * are applied last, so an extra header with the same key as a fixed one replaces it, and an
     * empty value removes it.
     */
    init {
        val currentTimezone = TimeZone.getDefault().id
        headersManager.setHeader("timezone", currentTimezone)
        headersManager.setHeader("client-build", deviceProperties.clientBuild)
        headersManager.setHeader("client-version", deviceProperties.clientVersion)
        headersManager.setHeader("platform", "ANDROID")
        val requestUUID = UUID.randomUUID().toString()
        headersManager.setHeader("X-REQUEST-UUID", requestUUID)
        updateAuthToken(cachedToken)
        updateHeaders(cachedAdditionalHeaders)
    }

    companion object {
        internal val TAG = GraphqlRepository::class.java.simpleName

        /**
         * Builds a response with no data that carries only the given error and gets a new random
         * request UUID.
         */
        internal fun <D : Operation.Data> buildErrorResponse(operation: Operation<D>, error: Error): ApolloResponse<D> {
            return ApolloResponse.Builder(operation, UUID.randomUUID(), null).errors(listOf(error)).build()
        }

        /**
         * No network call happens before this error is built, and callers can tell it apart from
         * other errors by the AUTH_REQUIRED_LOCAL code under extensions.
         */
        internal fun authRequiredError(): Error =
            Error(
                "Authentication required.",
                emptyList(),
                null,
                mutableMapOf<String, Any?>("extensions" to mutableMapOf("code" to "AUTH_REQUIRED_LOCAL")),
                null
            )
    }

    /**
     * The message is prefixed with "ApolloNetworkError: ", and the stack trace array is stored in
     * the extra-fields map under the key "Stack Trace: ".
     */
    internal fun networkError(e: Throwable): Error =
        Error(
            "ApolloNetworkError: ${e.message}",
            emptyList(),
            null,
            mapOf<String, Any?>("Stack Trace: " to e.stackTrace),
            null
        )

    override fun query(request: InteropUtils<*>, cachePolicy: QueryCachePolicy): Observable<ApolloResponse<Query.Data>> {
        @Suppress("UNCHECKED_CAST")
        val operation = request.build() as Query<Query.Data>
        logger.lazyDebug({ "operation -> $operation" }, TAG)

        // The check applies only to ready requests, so a request that is not ready goes to the
        // client even without a token. For example, an Authorization value of "" passes
        // isNullOrEmpty, so one error response is emitted without any network call.
        if (request.isReady()) {
            val authorization = headersManager.headers["Authorization"]
            if (authorization.isNullOrEmpty()) {
                return Observable.just(buildErrorResponse(operation, authRequiredError()))
            }
        }

        // The Single becomes an Observable that emits exactly one response, whether it succeeds or
        // fails.
        return client.query(operation)
            .fetchPolicy(cachePolicy.httpFetchPolicy)
            .rxSingle()
            .toObservable()
            .onErrorReturn { throwable -> buildErrorResponse(operation, networkError(throwable)) }
    }

    override suspend fun queryWithContext(request: InteropUtils<*>, cachePolicy: QueryCachePolicy): Any {
        // The query runs on the IO dispatcher and its response (or error response) is returned.
        return withContext(Dispatchers.IO) { QueryCoroutine(request, this@GraphqlRepository, cachePolicy)() }
    }

    /**
     * An empty token removes the header. A token such as abc is stored as "Bearer abc".
     */
    override fun updateAuthToken(authToken: String) {
        if (authToken.isEmpty()) {
            headersManager.headers.remove("Authorization")
            logger.debug(TAG, "auth header removed - token null")
            return
        }

        val header = "Bearer $authToken"
        headersManager.setHeader("Authorization", header)
        logger.debug(TAG, "token updated - auth header set")
    }

    /**
     * These writes go directly into the headers map instead of through setHeader. For example,
     * {"x":"1","y":""} sets x to 1 and removes y.
     */
    override fun updateHeaders(headers: Map<String, String>) {
        headers.forEach { (k, v) ->
            if (v.isEmpty()) {
                headersManager.headers.remove(k)
            } else {
                headersManager.headers[k] = v
            }
        }
    }
}
