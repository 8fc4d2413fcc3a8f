package notifications.usecase

import app.plan.SessionUseCase
import logging.Logger2
import app.model.notification.NotificationSetting
import app.reporting.CrashReporter
import app.store.RemoteRepository2
import app.usecase3.LoggingUseCase

class UpdateNotificationSettingUseCase(
    private val remoteRepository: RemoteRepository2,
    private val sessionUseCase: SessionUseCase,
    logger: Logger2,
    errorReporting: CrashReporter
) :
    LoggingUseCase<NotificationSetting, Map<String?, NotificationSetting?>?>(
        logger,
        errorReporting
    ) {
    override fun getKey(): String
        = "UpdateNotificationSettingUseCase"

    /**
     * Sends the changed setting under the current user's id, falling back to an empty string when
     * no session or user id exists, and returns the repository's resulting map.
     */
    public override suspend fun resolveWith(input: NotificationSetting): Map<String?, NotificationSetting?> =
        remoteRepository.loadWithFilter(
            sessionUseCase.getSession()?.userData?.id ?: "",
            input
        )
}
