/*
 * Runs one GraphQL mutation as a suspend call. It builds the operation from the builder, logs it,
 * and returns either the client response or an error response from GraphqlRepository, so failures
 * come back as values rather than exceptions.
 */
package app.data

import app.builder.Builder
import com.apollographql.apollo3.api.Mutation
import data.model.OperationData

internal class MutationSuspend(
    private val builder: Builder<*>,
    private val repository: GraphqlRepository,
) {
    suspend operator fun invoke(): Any {
        @Suppress("UNCHECKED_CAST")
        val mutation = builder.build() as Mutation<OperationData>
        val logger = repository.logger
        logger.log(GraphqlRepository.TAG, "GQL API mutation - event: ${mutation.name()}")

        // If the builder reports ready, a missing or empty Authorization header returns an
        // auth-required error before any request is sent.
        if (builder.isReady()) {
            val headers = repository.headersManager.headers
            if (headers["Authorization"].isNullOrEmpty()) {
                return GraphqlRepository.buildErrorResponse(mutation, GraphqlRepository.authRequiredError())
            }
        }

        val response = try {
            repository.client.mutation(mutation).execute()
        } catch (ex: Exception) {
            GraphqlRepository.buildErrorResponse(mutation, repository.networkError(ex))
        }
        // Logged for both the successful and the failed outcome
        logger.lazyLog(
            { "GQL API mutation - event: ${mutation.name()}, response: $response" },
            GraphqlRepository.TAG
        )
        return response
    }
}
