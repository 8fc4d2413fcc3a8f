package app.fetch

import app.cache.CachePolicy
import app.factory.TabBadgeRequest
import app.graphql.CourseSessionData
import app.graphql.CachePolicyMapper

/**
 * Fetches CourseSessionData by key.
 */
class FetchByKeyAltRequest(
    private val repository: RemoteRepository,
    private val key: String,
    private val source: CachePolicy
) {

    suspend operator fun invoke(): CourseSessionData {
        // Selector 1 is the only field that differs from FetchByKeyCachedRequest's request. Key
        // and imageSizeManager are passed the same way.
        val request = TabBadgeRequest(
            key = key,
            imageSizeManager = repository.imageSizeManager,
            selector = 1
        )

        // Cache behaviour follows the caller's source.
        val response = repository.networkManager.queryWithContext(
            request,
            CachePolicyMapper.map(source)
        )

        return repository.dataModelMapperFactory.mapperFor(CourseSessionData::class.java).map(response)
    }
}
