/*
 * Adds two steps around the caching of a fetched tag feed. First, when the mood check-in is
 * visible and the session is in the onboarding cohort, the feed is reordered so that a daily-3
 * feature sits in a new first collection. The parent then caches the feed. Afterwards, the first
 * item of each daily-plan collection becomes a widget item keyed by time of day, and the resulting
 * map is written to the widget store on the IO dispatcher.
 */
package app.usecase.mapping

import app.plan.SessionUseCase
import app.reporting.CrashReporter
import app.dispatchers.AppDispatchers
import app.store.AppPreferences
import app.store.InMemoryDataFeedRepository
import app.store.RemoteRepository
import app.store.WidgetStore
import app.enums.TimeOfDay
import app.util3.CarrierUtils
import com.daltetia.android.domain.usecase.common.MCBaseResult
import com.daltetia.android.domain.usecase.common.MCBundle
import com.daltetia.android.domain.usecase.common.MCCollection
import com.daltetia.android.domain.usecase.common.MCFeature
import com.daltetia.android.domain.usecase.common.MCMixedResult
import com.daltetia.android.domain.usecase.common.MCMixedResultType
import com.daltetia.android.domain.usecase.common.MCSingle
import com.daltetia.android.domain.usecase.common.MCSingleType
import com.daltetia.android.domain.usecase.common.MCTagFeed
import com.daltetia.android.domain.usecase.common.MCWidgetDailyItem
import schedulers.ObserverThread as a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger2
import java.util.concurrent.Executor

class WidgetDailyDataUseCase(
        observerThread: a_2,
        threadExecutor: Executor,
        logger: Logger2,
        errorReporting: CrashReporter,
        remoteRepository: RemoteRepository,
        inMemoryDataFeedRepository: InMemoryDataFeedRepository,
        localRepository: AppPreferences,
        private val widgetRepository: WidgetStore,
        private val sessionUseCase: SessionUseCase
) : FetchTagFeedUseCase(observerThread, threadExecutor, logger, errorReporting, remoteRepository, inMemoryDataFeedRepository, localRepository) {

    /**
     * Replaced on each cacheRemoteFeed call, so a widget write still pending from an earlier call
     * is cancelled.
     */
    private var job = Job()

    override fun cacheRemoteFeed(data: MCTagFeed, request: FetchTagFeedRequest?) {
        // Move the daily-3 feature to the top of the feed as the mood check-in feature
        if (localRepository.isMoodCheckInVisible() && sessionUseCase.isOnboardingCohort()) {
            // This is a mutable copy, because a collection may be prepended to it. The copy is
            // assigned back to data before the parent caches the feed.
            val collections = ArrayList<MCCollection>(data.collections)
            // The incomplete variant is tried first, and the complete one only if that fails. As a
            // result, at most one mood-check collection is added.
            val hasChanged = insertMoodCheckFeature("f-daily-3-incomplete", "mood-check-incomplete", collections)
            if (!hasChanged) insertMoodCheckFeature("f-daily-3-complete", "mood-check-complete", collections)
            data.collections = collections
        }

        // The parent is called after the reorder, so it receives the modified collections.
        super.cacheRemoteFeed(data, request)

        val morningItem: MCBaseResult? = findFirstItemInCollection("daily-plan-morning", data)
        val lunchItem: MCBaseResult? = findFirstItemInCollection("daily-plan-lunch", data)
        val eveningItem: MCBaseResult? = findFirstItemInCollection("daily-plan-evening", data)

        // An item that is absent, or is neither a bundle nor a single, leaves its time of day out
        // of the map. The map can therefore hold zero to three entries.
        val widgetData = mutableMapOf<TimeOfDay, MCWidgetDailyItem>()
        toWidgetDailyItem(morningItem)?.let { widgetData[TimeOfDay.MORNING] = it }
        toWidgetDailyItem(lunchItem)?.let { widgetData[TimeOfDay.AFTERNOON] = it }
        toWidgetDailyItem(eveningItem)?.let { widgetData[TimeOfDay.EVENING] = it }

        job.cancel()
        job = Job()

        // The job is captured locally so the coroutine cancels its own job even after a later call
        // has replaced the field.
        val currentJob = job
        val scope = CoroutineScope(currentJob + AppDispatchers.ioDispatcher.value)
        scope.launch {
            widgetRepository.setDailyMap(widgetData)
            currentJob.cancel()
        }
    }

    private companion object {
        /**
         * Progress counts as played only when it is strictly above this value: 95 is not played,
         * 96 is.
         */
        private const val PROGRESS_NEAR_COMPLETION = 95

        /**
         * Uses the first collection whose id matches the tag. The result is null when no
         * collection matches, or when its results or items are null or empty.
         */
        fun findFirstItemInCollection(tag: String, feed: MCTagFeed): MCBaseResult? =
                feed.collections
                        .find { it.id.equals(tag) }?.results?.items?.firstOrNull()

        /**
         * Bundles use the cover image, the curator name and completedPercent. Singles use joined
         * contributor names and lastPlayedPercent.
         */
        fun toWidgetDailyItem(result: MCBaseResult?): MCWidgetDailyItem? =
                when (result) {
                    is MCBundle -> MCWidgetDailyItem(
                            id = result.id,
                            title = result.title,
                            backgroundImage = result.coverImage.url,
                            author = result.curator.fullName,
                            deeplink = result.deepLink,
                            label = result.label ?: "",
                            isPlayed = result.userData.completedPercent > PROGRESS_NEAR_COMPLETION
                    )
                    is MCSingle -> {
                        // Moment singles use the widget moment image; every other single type uses
                        // the medium cover.
                        val image = if (result.singleType == MCSingleType.MOMENT) result.widgetMomentImage else result.mediumCoverImage
                        MCWidgetDailyItem(
                                id = result.id,
                                title = result.title,
                                backgroundImage = image.url,
                                author = CarrierUtils.joinContributorNames(result.contributors),
                                deeplink = result.deeplink,
                                label = result.label ?: "",
                                isPlayed = result.userData.lastPlayedPercent > PROGRESS_NEAR_COMPLETION
                        )
                    }
                    else -> null
                }

        /**
         * Returns false, leaving the collections unchanged, when no feature with that id exists in
         * any collection.
         */
        fun insertMoodCheckFeature(moodCheckId: String, moodCheckDeepLink: String, collections: ArrayList<MCCollection>): Boolean {
            val allResultItems = arrayListOf<MCBaseResult>()
            collections.forEach {
                allResultItems.addAll(it.results.items)
            }

            val featureMoodCheck = allResultItems
                    .filterIsInstance<MCFeature>()
                    .find { it.id.equals(moodCheckId) } ?: return false

            // Removes one equal occurrence per collection, and reassigns items only where a
            // removal happened.
            collections.forEach {
                val results = ArrayList<MCBaseResult>(it.results.items)
                if (results.remove(featureMoodCheck))
                    it.results.items = results
            }

            // The new collection at index 0 holds one feature built from moodCheckDeepLink plus
            // the found feature's title, cover, deep link and height ratio.
            collections.add(0,
                    MCCollection(
                            results = MCMixedResult(
                                    type = MCMixedResultType.FEATURE,
                                    items = listOf(MCFeature(moodCheckDeepLink, featureMoodCheck.title,
                                            featureMoodCheck.coverImage, featureMoodCheck.deepLink, featureMoodCheck.heightRatio))
                            )))
            return true
        }
    }
}
