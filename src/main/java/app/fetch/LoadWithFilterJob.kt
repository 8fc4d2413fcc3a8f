/*
 * Sends the query and notification setting as an AnswerSubmitRequest through the repository's
 * network manager. It then turns the reply into an MCResult using the handler created for
 * UpdateNotificationSettingData. Each invoke sends a new request.
 */
package app.fetch

import app.graphql.UpdateNotificationSettingData
import app.network.execute
import app.request.AnswerSubmitRequest
import app.model.notification.NotificationSetting
import app.result.MCResult

public class LoadWithFilterJob(
        private val repository: RemoteRepository,
        private val query: String,
        private val filter: NotificationSetting) {

    public suspend operator fun invoke(): MCResult {
        val networkManager = repository.networkManager
        val payload = AnswerSubmitRequest(query, filter)
        val data = networkManager.execute(payload)
        return repository.dataModelMapperFactory.createDataModelHandler(UpdateNotificationSettingData::class.java).toResult(data)
    }
}
