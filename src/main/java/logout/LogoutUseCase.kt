/*
 * Logs the user out remotely and wipes local session state. createSource sends the device id to
 * the remote logout and then clears every store. It also resets customer messaging and campaigns.
 * The response is mapped to an empty payload through LogoutStateMapper. clearAll can also be
 * called on its own, and the getters expose the analytics, messaging and event bus dependencies.
 */
package logout

import ui.Analytics2
import app.campaign.CampaignUseCase
import logging.Logger2
import messaging.CustomerMessaging
import app.bus.EventBus
import app.reporting.CrashReporter
import app.result.MCResult
import schedulers.ObserverThread
import app.store.AppPreferences
import app.store.ContentRepository
import app.store.InMemoryDataFeedRepository
import app.store.InMemoryRepository
import app.store.MediaDownloadStore
import app.store.RemoteRepository
import app.store.WidgetStore
import app.usecase.ReportingUseCase
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.Executor

class LogoutUseCase constructor(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    private val remoteRepository: RemoteRepository,
    private val localRepository: AppPreferences,
    private val inMemoryRepository: InMemoryRepository,
    private val inMemoryDataFeedRepository: InMemoryDataFeedRepository,
    private val appAnalytics: Analytics2,
    private val customerMessaging: CustomerMessaging,
    private val campaignUseCase: CampaignUseCase,
    private val widgetRepository: WidgetStore,
    private val offlineMediaRepository: MediaDownloadStore,
    private val offlineFeedRepository: ContentRepository

) : ReportingUseCase(
    observerThread,
    threadExecutor,
    logger,
    errorReporting,
    1
) {

    override fun createSource(parms: Any?): Observable<MCResult> {

        // A null parameter becomes a request with an empty device id.
        val logoutRequest = parms as LogoutRequest? ?: LogoutRequest("")
        return remoteRepository.logout(logoutRequest.deviceId)
            .doOnEach {
                // doOnEach fires for every notification, including error and completion. Local
                // data is therefore cleared even when the remote logout fails, and the clearing
                // may run more than once per call.
                clearAll()
                customerMessaging.currentCustomerRemoved()
                customerMessaging.setCustomerAttribute(linkedMapOf())
                campaignUseCase.clear()
            }

            .map(LogoutStateMapper)

    }

    fun clearAll() {
        // The stored token is blanked first, before the in-memory, preference, widget and offline
        // stores are cleared.
        remoteRepository.updateToken("")
        inMemoryRepository.clear()
        inMemoryDataFeedRepository.clear()
        localRepository.clear()
        widgetRepository.clear()
        offlineMediaRepository.clear()
        offlineFeedRepository.clear()
    }

    /** The session clear the logout callback (SwitchLambda 20) runs: [clearAll]. */
    fun clearSession() = clearAll()

    /** The app analytics whose Segment identity a third-party reset clears. */
    val analytics: Analytics2 get() = appAnalytics

    /** The customer messaging service the use case holds; the app's is an IntercomUserUpdater. */
    val intercomUpdater: CustomerMessaging get() = customerMessaging

    /** The app-wide bus the logout event is posted on. */
    val eventBus: EventBus get() = EventBus

    override fun getLogTag(): String {
        return "LogoutUseCase"
    }
}
