package offline

import app.reporting.CrashReporter
import app.store.ContentRepository
import app.usecase3.UseCase
import com.daltetia.android.domain.usecase.common.MCBaseResult
import logging.Logger2

class AddItemToOfflineUseCase(
    val offlineFeedRepository: ContentRepository,
    logger: Logger2,
    errorReporting: CrashReporter
) : UseCase<MCBaseResult?, Boolean>(logger, errorReporting) {

    /**
     * A null result is passed straight to the repository, and its Boolean is returned unchanged.
     */
    override suspend fun execute(baseResult: MCBaseResult?): Boolean =
        offlineFeedRepository.addItem(baseResult)

    override fun getLogTag(): String = "AddItemToOfflineUseCaseCF"

}
