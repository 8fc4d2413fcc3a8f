/*
 * Builds a UserRequest from the key, queries it under the caller's cache policy, and maps the
 * response to BundleData2.
 */
package app.fetch

import app.cache.CachePolicy
import app.cache.QueryCachePolicy
import app.factory.UserRequest
import app.graphql.BundleData2
import app.result.MCResult
import data.model.GraphQLResponse
import data.model.OperationData

/**
 * Fetches BundleData2 by key.
 */
class FetchByKeyRequest(
    private val repository: RemoteRepository,
    private val key: String,
    private val source: CachePolicy
) {

    suspend operator fun invoke(): MCResult {
        // Unlike the TabBadgeRequest and KeyedRequest fetchers, this request takes no
        // imageSizeManager, only the id and variant 0.
        val request = UserRequest(
            id = key,
            variant = 0
        )

        val response = repository.networkManager.queryWithContext(
            request,
            QueryCachePolicy.from(source)
        )

        return repository.dataModelMapperFactory.createDataModelHandler(BundleData2::class.java)
            .toResult(response as GraphQLResponse<OperationData>)
    }
}
