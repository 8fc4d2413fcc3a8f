package notifications.usecase

import app.plan.SessionUseCase
import logging.Logger2
import app.model.notification.NotificationSetting
import app.reporting.CrashReporter
import app.store.RemoteRepository2
import app.usecase3.LoggingUseCase
import app.result.MCResult

class UpdateNotificationSettingUseCase(
    private val remoteRepository: RemoteRepository2,
    private val sessionUseCase: SessionUseCase,
    logger: Logger2,
    errorReporting: CrashReporter
) :
    LoggingUseCase<NotificationSetting, MCResult>(
        logger,
        errorReporting
    ) {
    override fun getKey(): String
        = "UpdateNotificationSettingUseCase"

    /**
     * Sends the changed setting under the current user's id, falling back to an empty string when
     * no session or user id exists, and returns the repository's result.
     */
    public override suspend fun resolveWith(input: NotificationSetting): MCResult =
        remoteRepository.loadWithFilter(
            sessionUseCase.getSession()?.userData?.id ?: "",
            input
        )
}
