/*
 * Calls the remote repository's useFreeDaily for a key on the IO dispatcher and returns its
 * result.
 */
package app.usecase.free

import app.reporting.CrashReporter
import app.dispatchers.AppDispatchers
import app.result.MCResult
import app.store.RemoteRepository2
import app.usecase3.LoggingUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import logging.Logger2
import kotlinx.coroutines.withContext

class UseFreeDailyUseCase(logger: Logger2, private val remoteRepository: RemoteRepository2, errorReporting: CrashReporter) : LoggingUseCase<String, MCResult>(logger, errorReporting) {

    override suspend fun resolveWith(key: String): MCResult =
        withContext(Dispatchers.Main.plus(NonCancellable)) {
            withContext(AppDispatchers.ioDispatcher.value) {
                remoteRepository.useFreeDaily(key)
            }
        }

    override fun getKey(): String {
        return "UseFreeDailyUseCaseCF"
    }
}
