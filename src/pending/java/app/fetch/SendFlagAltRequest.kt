package app.fetch

import app.format.AnalyticsHelper
import app.graphql.FavouriteSingleData
import app.request.ItemRequest

/**
 * Sends a key/value request and maps the result to FavouriteSingleData.
 */
class SendFlagAltRequest(
    private val repository: RemoteRepository,
    private val key: String,
    private val value: Boolean
) {

    suspend operator fun invoke(): FavouriteSingleData {
        // Differs from SendFlagRequest's request only in selector 1 versus 0. The result maps to
        // FavouriteSingleData.
        val request = ItemRequest(
            key = key,
            value = value,
            selector = 1
        )

        // No cache policy is passed on this path.
        val response = AnalyticsHelper.send(repository.networkManager, request)

        return repository.dataModelMapperFactory.mapperFor(FavouriteSingleData::class.java).map(response)
    }
}
