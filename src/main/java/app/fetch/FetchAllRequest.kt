/*
 * Builds an ImageSizeRequest from the repository's imageSizeManager, runs it through
 * networkManager with the NETWORK_ONLY policy, and maps the response with a handler for
 * TodaysQuoteData.
 */
package app.fetch

import app.cache.QueryCachePolicy as FetchCachePolicy
import app.factory.ImageSizeRequest
import app.graphql.TodaysQuoteData
import app.result.MCResult
import data.model.GraphQLResponse
import data.model.OperationData

/**
 * Fetches TodaysQuoteData from the network only.
 */
class FetchAllRequest(private val repository: RemoteRepository) {

    suspend operator fun invoke(): MCResult {
        val request = ImageSizeRequest(
            imageSizeManager = repository.imageSizeManager,
            variant = 3
        )

        // Generic type arguments are erased, so this cast checks only that the result is a
        // GraphQLResponse, and throws ClassCastException if it is not.
        val response = repository.networkManager.queryWithContext(request, FetchCachePolicy.NETWORK_ONLY) as GraphQLResponse<OperationData>

        return repository.dataModelMapperFactory.createDataModelHandler(TodaysQuoteData::class.java).toResult(response)
    }
}
