/*
 * Sends an ImageSizeRequest through networkManager with NETWORK_ONLY and maps the reply to
 * AmbientSoundGroupsData.
 */
package app.fetch

import app.factory.ImageSizeRequest
import app.cache.QueryCachePolicy as FetchCachePolicy
import app.graphql.AmbientSoundGroupsData
import app.result.MCResult
import data.model.GraphQLResponse
import data.model.OperationData

/**
 * Fetches AmbientSoundGroupsData from the network only.
 */
class FetchConfigRequest(private val repository: RemoteRepository) {

    suspend operator fun invoke(): MCResult {
        // This matches FetchAllRequest except for variant 0 here, compared with 3 there, and the
        // data class used for mapping.
        val request = ImageSizeRequest(
            imageSizeManager = repository.imageSizeManager,
            variant = 0
        )

        val response = repository.networkManager.queryWithContext(request, FetchCachePolicy.NETWORK_ONLY) as GraphQLResponse<OperationData>

        return repository.dataModelMapperFactory.createDataModelHandler(AmbientSoundGroupsData::class.java)
            .toResult(response)
    }
}
