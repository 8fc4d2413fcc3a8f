/*
 * Reads from the remote repository by tag, using the current session's user id as the tag and
 * CACHE_ONLY as the policy. The logger and crash reporter go to the LoggingUseCase base class.
 */
package notifications.usecase

import app.plan.SessionUseCase
import logging.Logger2
import app.model.notification.NotificationSetting
import app.reporting.CrashReporter
import app.store.RemoteRepository2
import app.usecase3.LoggingUseCase
import app.result.MCResult
import app.cache.CachePolicy

class FetchNotificationSettingsUseCase(
    private val remoteRepository: RemoteRepository2,
    private val sessionUseCase: SessionUseCase,
    logger: Logger2,
    errorReporting: CrashReporter
) :
    LoggingUseCase<Unit, MCResult>(
        logger,
        errorReporting
    ) {
    override fun getKey(): String
        = "FetchNotificationSettingsUseCase"

    /**
     * With no session, or a session without a user id, the empty string is passed as the tag.
     */
    public override suspend fun resolveWith(input: Unit): MCResult =
        remoteRepository.fetchByTag(sessionUseCase.getSession()?.userData?.id ?: "", CachePolicy.CACHE_ONLY)
}
