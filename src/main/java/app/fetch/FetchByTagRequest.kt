/*
 * Sends a UserRequest built from the tag through networkManager with NETWORK_ONLY and maps the
 * reply to NotificationSettingsData.
 */
package app.fetch

import app.cache.QueryCachePolicy as FetchCachePolicy
import app.factory.UserRequest
import app.graphql.NotificationSettingsData
import app.result.MCResult
import data.model.GraphQLResponse
import data.model.OperationData

/**
 * Fetches NotificationSettingsData by tag from the network only.
 */
class FetchByTagRequest(
    private val repository: RemoteRepository,
    private val tag: String
) {

    suspend operator fun invoke(): MCResult {
        // The same request type as FetchByKeyRequest, but the arguments are positional, with 1 in
        // the place of variant.
        val request = UserRequest(
            tag,
            1
        )

        // The constructor takes no cache policy, so this query never uses a caller-chosen policy.
        val response = repository.networkManager.queryWithContext(request, FetchCachePolicy.NETWORK_ONLY)

        return repository.dataModelMapperFactory.createDataModelHandler(NotificationSettingsData::class.java)
            .toResult(response as GraphQLResponse<OperationData>)
    }
}
