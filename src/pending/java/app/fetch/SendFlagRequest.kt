package app.fetch

import app.format.AnalyticsHelper
import app.graphql.FavouriteBundleData
import app.request.ItemRequest

/**
 * Sends a key/value request and maps the result to FavouriteBundleData.
 */
class SendFlagRequest(
    private val repository: RemoteRepository,
    private val key: String,
    private val value: Boolean
) {

    suspend operator fun invoke(): FavouriteBundleData {
        // Differs from SendFlagAltRequest's request only in selector 0 versus 1. The result maps
        // to FavouriteBundleData.
        val request = ItemRequest(
            key = key,
            value = value,
            selector = 0
        )

        // No cache policy is passed on this path.
        val response = AnalyticsHelper.send(repository.networkManager, request)

        return repository.dataModelMapperFactory.mapperFor(FavouriteBundleData::class.java).map(response)
    }
}
