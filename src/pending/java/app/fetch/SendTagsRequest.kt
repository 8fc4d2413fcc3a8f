package app.fetch

import app.format.AnalyticsHelper
import app.graphql.SubmitSelveVexData
import app.request.AnswerSubmitRequest

/**
 * Sends the tags and maps the result to SubmitSelveVexData.
 */
class SendTagsRequest(
    private val repository: RemoteRepository,
    private val auth: String,
    private val tags: List<String>
) {

    suspend operator fun invoke(): SubmitSelveVexData {
        // auth and tags pass as given. Nothing here stops an empty list or blank auth from being
        // sent.
        val request = AnswerSubmitRequest(
            auth = auth,
            list = tags
        )

        val response = AnalyticsHelper.send(repository.networkManager, request)

        return repository.dataModelMapperFactory.mapperFor(SubmitSelveVexData::class.java).map(response)
    }
}
