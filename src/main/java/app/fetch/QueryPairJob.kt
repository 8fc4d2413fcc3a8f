/*
 * Runs one remote call each time it is invoked: it builds a credential payload from the stored key
 * and value, executes it on the repository's network manager, and hands the raw reply to a mapper
 * from the repository's factory.
 */
package app.fetch

import app.graphql.SubscriptionUpdateData
import app.network.execute
import app.request.CredentialRequest
import app.result.MCResult

public class QueryPairJob(
        private val repository: RemoteRepository,
        private val key: String,
        private val value: String) {

    /**
     * Sends key and value as a CredentialRequest and maps the reply to SubscriptionUpdateData.
     */
    public suspend operator fun invoke(): MCResult {
        val networkManager = repository.networkManager
        val payload = CredentialRequest(key, value, 3)
        val data = networkManager.execute(payload)
        return repository.dataModelMapperFactory.createDataModelHandler(SubscriptionUpdateData::class.java).toResult(data)
    }
}
