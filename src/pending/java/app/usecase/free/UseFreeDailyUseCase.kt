package app.usecase.free

import app.reporting.CrashReporter
import app.scheduler.AppSchedulers
import app.store.RemoteRepository2
import app.usecase3.LoggingUseCase
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class UseFreeDailyUseCase(logger: Logger2, private val remoteRepository: RemoteRepository2, errorReporting: CrashReporter) : LoggingUseCase<String, Response<Void>>(logger, errorReporting) {

    override suspend fun resolveWith(key: String): Response<Void> =
        withContext(AppSchedulers.main().plus(NonCancellable)) {
            withContext(AppSchedulers.io()) {
                remoteRepository.useFreeDaily(key)
            }
        }

    override fun getKey(): String {
        return "UseFreeDailyUseCaseCF"
    }
}
