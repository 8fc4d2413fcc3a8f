/*
 * Sends an ItemRequest built from the key and value through execute, without a cache policy, and
 * maps the reply to FavouriteBundleData.
 */
package app.fetch

import app.network.execute
import app.graphql.FavouriteBundleData
import app.request.ItemRequest
import app.result.MCResult

/**
 * Sends a key/value request and maps the result to FavouriteBundleData.
 */
class SendFlagRequest(
    private val repository: RemoteRepository,
    private val key: String,
    private val value: Boolean
) {

    suspend operator fun invoke(): MCResult {
        // Passes 0 where SendFlagAltRequest passes 1; the key and value pass through unchanged.
        val request = ItemRequest(
            0,
            key,
            value
        )

        val response = repository.networkManager.execute(request)

        return repository.dataModelMapperFactory.createDataModelHandler(FavouriteBundleData::class.java).toResult(response)
    }
}
