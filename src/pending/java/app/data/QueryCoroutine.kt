package app.data

import app.builder.Builder
import app.cache.QueryCachePolicy as FetchCachePolicy

internal class QueryCoroutine(
    private val builder: Builder,
    private val repository: GraphqlRepository,
    private val policy: FetchCachePolicy,
) {
    suspend operator fun invoke(): Any {
        val query = builder.build() as GraphQLQuery
        val logger = repository.logger
        logger.log(LogMessageSupplier(query, 1), GraphqlRepository.TAG)

        // Same gate as mutations: when the builder reports ready and Authorization is missing or
        // empty, no request is made.
        if (builder.isReady()) {
            val headers = repository.headersManager.headers
            if (headers["Authorization"].isNullOrEmpty()) {
                return repository.buildErrorResponse(query, repository.authRequiredError())
            }
        }

        // Failures from creating the query, applying the policy or executing it all become an
        // error response.
        return try {
            val deferred = repository.client.query(query)

            // The policy must be set before execute for it to affect this request.
            deferred.applyFetchPolicy(
                policy.httpFetchPolicy
            )

            deferred.execute()
        } catch (ex: Exception) {
            repository.buildErrorResponse(query, repository.networkError(ex))
        }
    }
}
