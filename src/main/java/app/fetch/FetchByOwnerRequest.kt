/*
 * Turns a QuestionRequest into a MixedResultRequest, sends it under a policy derived from the
 * caller's CachePolicy, and maps the reply to QuestionSheetsData.
 */
package app.fetch

import app.cache.CachePolicy
import app.factory.MixedResultRequest
import app.cache.QueryCachePolicy
import app.graphql.QuestionSheetsData
import app.onboarding2.QuestionRequest
import app.result.MCResult
import data.model.GraphQLResponse
import data.model.OperationData

/**
 * Fetches QuestionSheetsData by owner.
 */
class FetchByOwnerRequest(
    private val repository: RemoteRepository,
    private val owner: QuestionRequest,
    private val source: CachePolicy
) {

    /**
     * Two different values are both called source here: owner.source feeds the request body, while
     * the constructor's source, a CachePolicy, only selects the cache policy. The arguments are
     * positional, so their order must match MixedResultRequest's parameter order.
     */
    suspend operator fun invoke(): MCResult {
        // The source and index are passed as given.
        val request = MixedResultRequest(
            owner.source,
            owner.index,
            repository.imageSizeManager,
            1
        )

        // Cache behaviour follows the caller's source through QueryCachePolicy.
        val response = repository.networkManager.queryWithContext(
            request,
            QueryCachePolicy.from(source)
        )

        return repository.dataModelMapperFactory.createDataModelHandler(QuestionSheetsData::class.java)
            .toResult(response as GraphQLResponse<OperationData>)
    }
}
