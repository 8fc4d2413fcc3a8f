package app.fetch

import app.cache.CachePolicy
import app.factory.KeyedRequest
import app.graphql.BundleData
import app.graphql.CachePolicyMapper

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

    suspend operator fun invoke(): BundleData {
        // Built the same way as FetchPagedRequest's request, except selector 0 instead of 2.
        val request = KeyedRequest(
            query = query,
            offset = offset,
            limit = limit,
            imageSizeManager = repository.imageSizeManager,
            selector = 0
        )

        // The caller's CachePolicy goes through CachePolicyMapper. Offset and limit pass through
        // unchanged.
        val response = repository.networkManager.queryWithContext(
            request,
            CachePolicyMapper.map(source)
        )

        return repository.dataModelMapperFactory.mapperFor(BundleData::class.java).map(response)
    }
}
