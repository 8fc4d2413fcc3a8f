package app.fetch

import app.format.AnalyticsHelper
import app.graphql.RateSinglesData
import app.request.IdsRequest

/**
 * Fetches RateSinglesData for the given ids.
 */
class FetchListRequest(
    private val repository: RemoteRepository,
    private val ids: List<String>,
    private val count: Int
) {

    suspend operator fun invoke(): RateSinglesData {
        // count becomes the limit. The ids are passed as given, even when the list is empty.
        val request = IdsRequest(
            limit = count,
            ids = ids
        )

        // Sent through AnalyticsHelper.send, so no cache policy is passed.
        val response = AnalyticsHelper.send(repository.networkManager, request)

        return repository.dataModelMapperFactory.mapperFor(RateSinglesData::class.java).map(response)
    }
}
