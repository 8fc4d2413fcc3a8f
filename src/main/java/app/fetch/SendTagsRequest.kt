/*
 * Wraps the auth string and the answer list in an AnswerSubmitRequest, sends it through execute
 * and maps the reply to SubmitSelveVexData.
 */
package app.fetch

import app.graphql.SubmitSelveVexData
import app.network.execute
import app.onboarding2.QuestionAnswer
import app.request.AnswerSubmitRequest
import app.result.MCResult

/**
 * Sends the tags and maps the result to SubmitSelveVexData.
 */
class SendTagsRequest(
    private val repository: RemoteRepository,
    private val auth: String,
    private val tags: List<QuestionAnswer>
) {

    suspend operator fun invoke(): MCResult {
        // Neither argument is checked here, so an empty tags list or an empty auth string is still
        // sent.
        val request = AnswerSubmitRequest(
            auth,
            tags
        )

        val response = repository.networkManager.execute(request)

        return repository.dataModelMapperFactory.createDataModelHandler(SubmitSelveVexData::class.java).toResult(response)
    }
}
