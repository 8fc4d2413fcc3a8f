/*
 * Submits the answers of a question sheet through the remote repository as a suspending
 * LoggingUseCase, with the cache policy fixed to CACHE_ONLY.
 */
package app.selvevex

import app.reporting.CrashReporter
import app.store.RemoteRepository2
import app.usecase3.LoggingUseCase
import app.cache.CachePolicy
import logging.Logger2
import quiz.QuestionSheetAnswers

class SubmitQuestionSheetUseCase(
    logger: Logger2,
    val remoteRepository: RemoteRepository2,
    errorReporting: CrashReporter
) : LoggingUseCase<Any?, Any?>(logger, errorReporting) {

    override suspend fun resolveWith(
        param: Any?
    ): Any? {
        // The cast throws for null or any other type, and it smart-casts param so that sheetId and
        // answerIds can be read.
        param as QuestionSheetAnswers
        val id = param.sheetId
        val answers = param.answerIds
        return remoteRepository.submitQuestionSheet(id, answers, CachePolicy.CACHE_ONLY)
    }

    override fun getKey(): String = "SubmitSelveVexUseCase"
}
