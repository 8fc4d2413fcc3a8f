/*
 * Runs a text search on the IO dispatcher. The string given to resolveWith becomes the query of a
 * paged fetch for ten results from offset zero, and the result goes back untyped to the
 * LoggingUseCase base.
 */
package app.search

import app.fetch.RemoteRepository
import app.fetch.FetchPagedRequest
import logging.Logger2
import app.reporting.CrashReporter
import app.dispatchers.AppDispatchers
import app.store.RemoteRepository2
import kotlinx.coroutines.withContext
import app.usecase3.LoggingUseCase

class SearchUseCase(
    logger: Logger2,
    val remoteRepository: RemoteRepository2,
    errorReporting: CrashReporter
) : LoggingUseCase<String, Any?>(logger, errorReporting) {

    override fun getKey(): String {
        return "SearchUseCase"
    }

    override suspend fun resolveWith(data: String): Any? {
        val repository = remoteRepository as RemoteRepository
        return withContext(AppDispatchers.ioDispatcher.value) { FetchPagedRequest(repository, data, offset = 0, limit = 10)() }
    }
}
