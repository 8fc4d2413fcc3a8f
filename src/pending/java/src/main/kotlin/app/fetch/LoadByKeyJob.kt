package app.fetch

import app.graphql.UseFreeDailyData
import app.network.execute
import app.request.UseFreeDailyRequest

public class LoadByKeyJob(
        private val repository: RemoteRepository,
        private val id: String) {

    /**
     * Sends the id in a UseFreeDailyRequest and maps the reply to UseFreeDailyData.
     */
    public suspend operator fun invoke(): DataModel<UseFreeDailyData> {
        val networkManager = repository.networkManager
        val payload = UseFreeDailyRequest(id)
        val data = networkManager.execute(payload)
        return repository.dataModelMapperFactory.createDataModelHandler(UseFreeDailyData::class.java).map(data)
    }

}
