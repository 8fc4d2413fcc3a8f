/*
 * Builds a TabBadgeRequest from the key with variant 0, queries it under the policy that
 * QueryCachePolicy.from derives from source, and maps the result with a CourseData handler.
 */
package app.fetch

import app.cache.CachePolicy
import app.cache.QueryCachePolicy
import app.factory.TabBadgeRequest
import app.graphql.CourseData
import app.result.MCResult
import data.model.GraphQLResponse
import data.model.OperationData

/**
 * Fetches CourseData by key.
 */
class FetchByKeyCachedRequest(
    private val repository: RemoteRepository,
    private val key: String,
    private val source: CachePolicy
) {

    suspend operator fun invoke(): MCResult {
        val request = TabBadgeRequest(
            id = key,
            imageSizeManager = repository.imageSizeManager,
            variant = 0
        )

        // Both the cache policy and the key come from the constructor, so one instance always
        // repeats the same query.
        val response = repository.networkManager.queryWithContext(
            request,
            QueryCachePolicy.from(source)
        )

        return repository.dataModelMapperFactory.createDataModelHandler(CourseData::class.java)
            .toResult(response as GraphQLResponse<OperationData>)
    }
}
