package offline

import app.reporting.CrashReporter
import app.result.MCResult
import app.store.ContentRepository
import app.usecase3.UseCase
import com.daltetia.android.domain.usecase.common.MCBaseResult
import logging.Logger2

class AddItemToOfflineUseCase(
    val offlineFeedRepository: ContentRepository,
    logger: Logger2,
    errorReporting: CrashReporter
) : UseCase<MCBaseResult?, MCResult>(logger, errorReporting) {

    /**
     * A null result is passed straight to the repository, and its result is returned unchanged.
     */
    override suspend fun resolveWith(baseResult: MCBaseResult?): MCResult =
        offlineFeedRepository.addItem(baseResult)

    override fun getKey(): String = "AddItemToOfflineUseCaseCF"

}
