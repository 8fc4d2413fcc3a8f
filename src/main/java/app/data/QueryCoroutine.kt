/*
 * Runs one GraphQL query as a suspend call, using the fetch policy from the given
 * QueryCachePolicy. It returns the client response, or a GraphqlRepository error response instead
 * of throwing.
 */
package app.data

import app.builder.Builder
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import data.model.OperationData
import app.cache.QueryCachePolicy as FetchCachePolicy

internal class QueryCoroutine(
    private val builder: Builder<*>,
    private val repository: GraphqlRepository,
    private val policy: FetchCachePolicy,
) {
    suspend operator fun invoke(): Any {
        @Suppress("UNCHECKED_CAST")
        val query = builder.build() as Query<OperationData>
        val logger = repository.logger
        logger.lazyLog(LogMessageSupplier(query, 1), GraphqlRepository.TAG)

        // If the builder reports ready, a missing or empty Authorization header returns an
        // auth-required error without calling the client.
        if (builder.isReady()) {
            val headers = repository.headersManager.headers
            if (headers["Authorization"].isNullOrEmpty()) {
                return GraphqlRepository.buildErrorResponse(query, GraphqlRepository.authRequiredError())
            }
        }

        return try {
            val deferred = repository.client.query(query)

            // The policy is set on the call before execute, which runs the request.
            deferred.fetchPolicy(
                policy.httpFetchPolicy
            )

            deferred.execute()
        } catch (ex: Exception) {
            GraphqlRepository.buildErrorResponse(query, repository.networkError(ex))
        }
    }
}
