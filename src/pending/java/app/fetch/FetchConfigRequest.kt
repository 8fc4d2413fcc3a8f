package app.fetch

import app.factory.ImageSizeRequest
import app.cache.QueryCachePolicy as FetchCachePolicy
import app.graphql.AmbientSoundGroupsData

/**
 * Fetches AmbientSoundGroupsData from the network only.
 */
class FetchConfigRequest(private val repository: RatingRepository) {

    suspend operator fun invoke(): AmbientSoundGroupsData {
        val request = ImageSizeRequest(
            imageSizeManager = repository.imageSizeManager,
            selector = 0
        )

        // NETWORK_ONLY is passed directly instead of a mapped CachePolicy, so callers can never
        // get a cached result here.
        val response = repository.networkManager.queryWithContext(request, FetchCachePolicy.NETWORK_ONLY)

        return repository.dataModelMapperFactory.mapperFor(AmbientSoundGroupsData::class.java)
            .map(response)
    }
}
