/*
 * Sends user preferences to the remote repository and saves the same object locally, but only once
 * the remote call emits. Before sending, an empty title is filled with the device time zone id.
 */
package app.enums

import logging.Logger2
import app.reporting.CrashReporter
import schedulers.ObserverThread as PostExecutionThread
import app.store.AppPreferences
import app.store.RemoteRepository
import app.usecase.ReportingUseCase
import app.enums.ContentItem as UserPreferencesParams
import app.util3.CalendarHelper
import java.util.concurrent.Executor

class UpdatePreferencesUseCase(
    observerThread: PostExecutionThread,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    private val remoteRepository: RemoteRepository,
    private val timestampUtils: CalendarHelper,
    val localRepository: AppPreferences,
) : ReportingUseCase(
    observerThread,
    threadExecutor,
    logger,
    errorReporting,
    1,
) {

    /**
     * The base class passes an untyped parameter; anything other than a ContentItem or null fails
     * this cast.
     */
    override fun createSource(param: Any?): Any = createSource(param as UserPreferencesParams?)

    override fun getLogTag(): String = "UpdatePreferencesUseCase"

    fun createSource(params: UserPreferencesParams?) = run {
        // A null argument becomes a fresh default object, so the time zone fallback below always
        // has an object to write into.
        val userPreferencesParams = params ?: UserPreferencesParams(null, null, 0x1FFFF)

        // Fall back to the device time zone when none is given
        if (userPreferencesParams.title.isNullOrEmpty()) {
            userPreferencesParams.title = timestampUtils.timeZone.id
        }

        logger.log("UpdatePreferencesUseCase", "timezone set to ${userPreferencesParams.title}")

        remoteRepository.updateUserPreferences(userPreferencesParams)
            .doOnNext {
                localRepository.setUserPreferences(userPreferencesParams)
            }
    }

}
