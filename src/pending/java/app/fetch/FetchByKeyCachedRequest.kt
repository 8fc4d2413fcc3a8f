package app.fetch

import app.cache.CachePolicy
import app.factory.TabBadgeRequest
import app.graphql.CourseData
import app.graphql.CachePolicyMapper

/**
 * Fetches CourseData by key.
 */
class FetchByKeyCachedRequest(
    private val repository: RemoteRepository,
    private val key: String,
    private val source: CachePolicy
) {

    suspend operator fun invoke(): CourseData {
        // Identical to FetchByKeyAltRequest's request apart from selector 0 instead of 1. The
        // mapper class differs as well.
        val request = TabBadgeRequest(
            key = key,
            imageSizeManager = repository.imageSizeManager,
            selector = 0
        )

        val response = repository.networkManager.queryWithContext(
            request,
            CachePolicyMapper.map(source)
        )

        return repository.dataModelMapperFactory.mapperFor(CourseData::class.java).map(response)
    }
}
