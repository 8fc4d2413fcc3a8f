package app.fetch

import app.cache.QueryCachePolicy as FetchCachePolicy
import app.factory.ImageSizeRequest
import app.graphql.TodaysQuoteData

/**
 * Fetches TodaysQuoteData from the network only.
 */
class FetchAllRequest(private val repository: RatingRepository) {

    suspend operator fun invoke(): TodaysQuoteData {
        // Same request class as FetchConfigRequest with selector 3 instead of 0, and likewise
        // never read from cache.
        val request = ImageSizeRequest(
            imageSizeManager = repository.imageSizeManager,
            selector = 3
        )

        val response = repository.networkManager.queryWithContext(request, FetchCachePolicy.NETWORK_ONLY)

        return repository.dataModelMapperFactory.mapperFor(TodaysQuoteData::class.java).map(response)
    }
}
