package app.fetch

import app.graphql.RateSinglesData
import app.network.execute
import app.request.IdsRequest
import app.result.MCResult

/**
 * Fetches RateSinglesData for the given ids.
 */
class FetchListRequest(
    private val repository: RemoteRepository,
    private val ids: List<String>,
    private val count: Int
) {

    suspend operator fun invoke(): MCResult {
        // count becomes the limit. The ids are passed as given, even when the list is empty.
        val request = IdsRequest(
            kind = count,
            ids = ids
        )

        // Sent as a mutation, so no cache policy is passed.
        val response = repository.networkManager.execute(request)

        return repository.dataModelMapperFactory.createDataModelHandler(RateSinglesData::class.java).toResult(response)
    }
}
