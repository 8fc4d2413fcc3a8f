/*
 * Fetches tab badges from the remote repository over the network only, sending the last-seen tab
 * badges stored in preferences. Before each response is passed on, its badge state is saved back
 * into the same preferences as a side effect.
 */
package app.badges.usecase

import app.cache.CachePolicy
import app.cache2.BaseObservableUseCase
import app.cache3.CacheConfig
import logging.Logger2
import app.reporting.CrashReporter
import app.store.AppPreferences
import app.store.InMemoryDataFeedRepository
import app.store.RemoteRepository
import ui.display.ImagePreloader
import schedulers.ObserverThread
import java.util.concurrent.Executor
import app.model.ItemPayload
import app.repository.AppInMemoryRepository

class FetchMobileConfigUseCase(
    observerThread: ObserverThread,
    threadExecutor: Executor,
    logger: Logger2,
    errorReporting: CrashReporter,
    val remoteRepository: RemoteRepository,
    val imageLoader: ImagePreloader,
    val localRepository: AppPreferences,
    val inMemoryDataFeedRepository: InMemoryDataFeedRepository
) : BaseObservableUseCase(
    observerThread,
    threadExecutor,
    logger,
    errorReporting
) {
    /**
     * The in-memory repository must be an AppInMemoryRepository, or this cast throws.
     */
    override fun runWork(cacheConfig: CacheConfig?) = (inMemoryDataFeedRepository as AppInMemoryRepository).session
    override fun buildFlow(cacheConfig: CacheConfig?) = remoteRepository.getBadges(
        localRepository.lastSeenTabBadges,
        CachePolicy.NETWORK_ONLY
    ).doOnNext {
        ((it.success as ItemPayload?)?.payload as? TabBadgeRespone)?.tabItems?.let {
            // The map is keyed by tabType, so when two items share a tabType the later one wins.
            // Each value maps the property names badge and label of TabStatusData to the item's
            // isNew and label.
            localRepository.tabBadges = it.associateTo(HashMap()) {
                it.tabType to mapOf(
                    TabStatusData::badge.name to (it.isNew),
                    TabStatusData::label.name to (it.label)
                )
            }
        }
    }

    override fun getLogTag(): String = "FetchMobileConfigUseCase"
}
