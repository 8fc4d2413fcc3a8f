/*
 * Fetches one page: a KeyedRequest carries the query, offset and limit to networkManager with
 * NETWORK_ONLY, and the reply is mapped to SearchData.
 */
package app.fetch

import app.cache.QueryCachePolicy as FetchCachePolicy
import app.factory.KeyedRequest
import app.graphql.SearchData
import app.result.MCResult
import data.model.GraphQLResponse
import data.model.OperationData

/**
 * Fetches a page of SearchData from the network only.
 */
class FetchPagedRequest(
    private val repository: RemoteRepository,
    private val query: String,
    private val offset: Int,
    private val limit: Int
) {

    suspend operator fun invoke(): MCResult {
        // Offset and limit go into the request unchanged, with no range check here, so zero or
        // negative values reach the request as given. Variant 2 separates this from
        // FetchFilteredRequest, which uses 0.
        val request = KeyedRequest(
            id = query,
            offset = offset,
            limit = limit,
            imageSizeManager = repository.imageSizeManager,
            variant = 2
        )

        val response = repository.networkManager.queryWithContext(
            request,
            FetchCachePolicy.NETWORK_ONLY
        )

        return repository.dataModelMapperFactory.createDataModelHandler(SearchData::class.java)
            .toResult(response as GraphQLResponse<OperationData>)
    }
}
