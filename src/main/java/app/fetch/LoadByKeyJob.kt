package app.fetch

import app.graphql.UseFreeDailyData
import app.network.execute
import app.request.PayloadBuilder
import app.result.MCResult

public class LoadByKeyJob(
        private val repository: RemoteRepository,
        private val id: String) {

    /**
     * Sends the id in the UseFreeDaily payload and maps the reply to UseFreeDailyData.
     */
    public suspend operator fun invoke(): MCResult {
        val networkManager = repository.networkManager
        val payload = PayloadBuilder(id, 6)
        val data = networkManager.execute(payload)
        return repository.dataModelMapperFactory.createDataModelHandler(UseFreeDailyData::class.java).toResult(data)
    }

}
