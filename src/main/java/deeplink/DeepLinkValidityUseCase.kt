package deeplink

import logging.Logger2
import app.reporting.CrashReporter
import app.result.MCError
import app.result.MCResult
import app.store.InMemoryRepository
import app.usecase3.UseCase

/**
 * Checks if deeplink has already been requested within the time interval of [DEEPLINK_REQUEST_MAX_INTERVAL]
 */
class DeepLinkValidityUseCase constructor(
    private val inMemoryRepository: InMemoryRepository,
    logger: Logger2,
    errorReporting: CrashReporter
) : UseCase<String, MCResult>(logger, errorReporting) {

    /**
     * Rejects a deeplink string seen less than 5000 ms after its last accepted call. Otherwise it
     * records the current time and returns the link. Rejections don't refresh the stored time, so
     * the window runs from the last accepted call.
     */
    override suspend fun resolveWith(parms: String): MCResult {
        val previousDeepLinkCallTime = inMemoryRepository.mapCache.value[parms]
        if (previousDeepLinkCallTime != null) {
            val interval = System.currentTimeMillis() - previousDeepLinkCallTime
            return if (interval < DEEPLINK_REQUEST_MAX_INTERVAL) {
                // 5000 / 1000 puts "5 seconds" in the message.
                MCResult(null, MCError("same deeplink was requested again within ${DEEPLINK_REQUEST_MAX_INTERVAL / 1000} seconds"))
            } else {
                // store new time for the deeplink call.
                inMemoryRepository.mapCache.value.set(parms, System.currentTimeMillis())
                MCResult(parms)
            }
        } else {
            // store time for the deeplink call.
            inMemoryRepository.mapCache.value.set(parms, System.currentTimeMillis())
            return MCResult(parms)
        }
    }

    override fun getKey() = "DeepLinkValidityUseCaseCF"

    companion object {
        private const val DEEPLINK_REQUEST_MAX_INTERVAL = 5000L
    }
}
