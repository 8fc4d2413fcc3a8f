/*
 * Keeps server-side settings in step with the device: it syncs the analytics anonymous id header
 * and, when needed, sends the current timezone. The header sync runs as soon as createSource is
 * called, before anything subscribes. The timezone update runs only inside the returned
 * Completable.
 */
package timezone

import app.enums.ContentItem
import app.enums.UpdatePreferencesUseCase
import app.reporting.CrashReporter
import app.store.AppPreferences
import app.store.RemoteRepository
import app.usecase.ReportingUseCase
import app.util3.CalendarHelper
import io.reactivex.rxjava3.core.Completable
import logging.Logger2
import schedulers.ObserverThread
import ui.Analytics2
import java.util.concurrent.Executor

class UpdateTimezoneUseCase(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    private val updatePreferencesUseCase: UpdatePreferencesUseCase,
    private val localRepository: AppPreferences,
    private val timestampUtils: CalendarHelper,
    private val remoteRepository: RemoteRepository,
    private val appAnalytics: Analytics2
) : ReportingUseCase(
    observerThread, threadExecutor, logger, errorReporting, 0
) {

    override fun createSource(param: Any?): Completable {
        val currentTimezone = timestampUtils.timeZone.id

        // The token itself is never logged, only a mask that shows whether it is empty.
        logger.log(getLogTag(), "Stored timezone: ${localRepository.previouslyUpdatedTimezone}; " +
                "current timezone: $currentTimezone; " +
                "token: ${if (localRepository.token.isEmpty()) "" else "***"}")

        val existingAnonymousId = localRepository.additionalHeaders["segment-anonymous-id"]

        // A missing, empty or outdated stored id causes the same one-entry map to be sent to the
        // remote repository and saved locally, so the check passes on later runs.
        if (existingAnonymousId.isNullOrEmpty() || existingAnonymousId != appAnalytics.anonymousId) {
            val newHeaders = mapOf("segment-anonymous-id" to appAnalytics.anonymousId)
            remoteRepository.updateHeaders(newHeaders)
            localRepository.updateAdditionalHeaders(newHeaders)
        }

        // The update is sent only when the stored id differs from the current one and a token
        // exists. With an empty token the Completable finishes without sending, even if the
        // timezone changed.
        return if (localRepository.previouslyUpdatedTimezone != currentTimezone
            && localRepository.token.isNotEmpty()) {
            // The timezone is stored only after the update emits. On error the stored value stays
            // old, so the next run tries again. The stored id is currentTimezone, the one that was
            // sent.
            updatePreferencesUseCase.createSource(ContentItem(currentTimezone, null, 0x1FFFE))
                .map { localRepository.previouslyUpdatedTimezone = currentTimezone }
                .ignoreElements()
        } else {
            logger.log(getLogTag(), "Timezone update not needed.")
            Completable.complete()
        }
    }

    override fun getLogTag(): String {
        return "UpdateTimezoneUseCase"
    }
}
