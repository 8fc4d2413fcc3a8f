package app.fetch

import app.cache.CachePolicy
import app.factory.UserRequest
import app.graphql.BundleData2
import app.graphql.CachePolicyMapper

/**
 * Fetches BundleData2 by key.
 */
class FetchByKeyRequest(
    private val repository: RemoteRepository,
    private val key: String,
    private val source: CachePolicy
) {

    suspend operator fun invoke(): BundleData2 {
        // Same request class as FetchByTagRequest, but with selector 0. No imageSizeManager is
        // passed here.
        val request = UserRequest(
            key = key,
            selector = 0
        )

        // Cache behaviour follows the caller's source.
        val response = repository.networkManager.queryWithContext(
            request,
            CachePolicyMapper.map(source)
        )

        return repository.dataModelMapperFactory.mapperFor(BundleData2::class.java).map(response)
    }
}
