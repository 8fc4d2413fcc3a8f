package app.fetch

import app.cache.CachePolicy
import app.cache.QueryCachePolicy
import app.factory.KeyedRequest
import app.graphql.BundleData
import app.result.MCResult
import data.model.GraphQLResponse
import data.model.OperationData

/**
 * Fetches a page of BundleData for a query, using the given cache policy.
 */
class FetchFilteredRequest(
    private val repository: RemoteRepository,
    private val query: String,
    private val offset: Int,
    private val limit: Int,
    private val source: CachePolicy
) {

    suspend operator fun invoke(): MCResult {
        // Built the same way as FetchPagedRequest's request, except selector 0 instead of 2.
        val request = KeyedRequest(
            id = query,
            offset = offset,
            limit = limit,
            imageSizeManager = repository.imageSizeManager,
            variant = 0
        )

        // The caller's CachePolicy goes through QueryCachePolicy. Offset and limit pass through
        // unchanged.
        val response = repository.networkManager.queryWithContext(
            request,
            QueryCachePolicy.from(source)
        )

        return repository.dataModelMapperFactory.createDataModelHandler(BundleData::class.java)
            .toResult(response as GraphQLResponse<OperationData>)
    }
}
