/*
 * Builds a TabBadgeRequest from the key, sends it through networkManager with the caller's
 * CachePolicy converted by QueryCachePolicy.from, and maps the response to CourseSessionData. Each
 * invoke runs this whole path again.
 */
package app.fetch

import app.cache.CachePolicy
import app.cache.QueryCachePolicy
import app.factory.TabBadgeRequest
import app.graphql.CourseSessionData
import app.result.MCResult
import data.model.GraphQLResponse
import data.model.OperationData

/**
 * Fetches CourseSessionData by key.
 */
class FetchByKeyAltRequest(
    private val repository: RemoteRepository,
    private val key: String,
    private val source: CachePolicy
) {

    suspend operator fun invoke(): MCResult {
        // Takes the same inputs as FetchByKeyCachedRequest; only variant 1 and the
        // CourseSessionData handler differ.
        val request = TabBadgeRequest(
            id = key,
            imageSizeManager = repository.imageSizeManager,
            variant = 1
        )

        val response = repository.networkManager.queryWithContext(
            request,
            QueryCachePolicy.from(source)
        )

        return repository.dataModelMapperFactory.createDataModelHandler(CourseSessionData::class.java)
            .toResult(response as GraphQLResponse<OperationData>)
    }
}
