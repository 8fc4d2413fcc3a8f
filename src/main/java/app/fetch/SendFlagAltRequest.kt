/*
 * Sends an ItemRequest holding the key and Boolean value through the execute extension, with no
 * cache policy, and maps the reply to FavouriteSingleData.
 */
package app.fetch

import app.network.execute
import app.graphql.FavouriteSingleData
import app.request.ItemRequest
import app.result.MCResult

/**
 * Sends a key/value request and maps the result to FavouriteSingleData.
 */
class SendFlagAltRequest(
    private val repository: RemoteRepository,
    private val key: String,
    private val value: Boolean
) {

    suspend operator fun invoke(): MCResult {
        // The leading 1 is the only request difference from SendFlagRequest, which passes 0.
        val request = ItemRequest(
            1,
            key,
            value
        )

        val response = repository.networkManager.execute(request)

        return repository.dataModelMapperFactory.createDataModelHandler(FavouriteSingleData::class.java).toResult(response)
    }
}
