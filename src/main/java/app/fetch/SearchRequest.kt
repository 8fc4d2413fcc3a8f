package app.fetch

import app.cache.QueryCachePolicy as FetchCachePolicy
import app.factory.KeyedRequest
import app.graphql.SearchData
import app.result.MCResult
import data.model.GraphQLResponse
import data.model.OperationData

/**
 * Searches for [text], one page of [limit] results from [offset] in each result collection, from
 * the network only.
 */
class SearchRequest(
    private val repository: RemoteRepository,
    private val text: String,
    private val limit: Int,
    private val offset: Int
) {

    suspend operator fun invoke(): MCResult {
        // Variant 2 wraps the text as the search input.
        val request = KeyedRequest(text, limit, offset, repository.imageSizeManager, 2)

        val response = repository.networkManager.queryWithContext(request, FetchCachePolicy.NETWORK_ONLY)

        return repository.dataModelMapperFactory.createDataModelHandler(SearchData::class.java)
            .toResult(response as GraphQLResponse<OperationData>)
    }
}
