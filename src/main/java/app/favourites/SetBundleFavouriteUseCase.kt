/*
 * Sends a bundle's new favourite flag to the remote repository and, only when the response holds
 * an item payload, records an analytics event and marks the shared state stale. The LoggingUseCase
 * base calls resolveWith, which hands straight to setBundleFavourite. The raw API result is
 * returned either way, so callers see failures the same as successes.
 */
package app.favourites

import app.model.ItemPayload
import app.reporting.CrashReporter
import app.result.MCResult
import app.store.RemoteRepository2
import app.store.StateRepository
import app.usecase3.LoggingUseCase
import datastate.DataState as CachePolicy
import logging.Logger2
import ui.Analytics2
import ui.AnalyticsEvent
import java.util.concurrent.ConcurrentHashMap

class SetBundleFavouriteUseCase(
    val remoteRepository: RemoteRepository2,
    val appAnalytics: Analytics2,
    val dataStateRepositoryCF: StateRepository,
    logger: Logger2,
    errorReporting: CrashReporter,
) : LoggingUseCase<BundleFavouriteParams, MCResult?>(logger, errorReporting) {

    override suspend fun resolveWith(params: BundleFavouriteParams) = setBundleFavourite(params)

    override fun getKey(): String
        = "SetBundleFavouriteUseCase"

    suspend fun setBundleFavourite(params: BundleFavouriteParams): MCResult? {
        val apiResult =
            remoteRepository.setBundleFavourite(params.id, params.favourite)
        (apiResult.success as ItemPayload?)?.payload?.let {
            // Runs only when success is an ItemPayload with a non-null payload; a failed or empty
            // response skips both tracking and the stale mark.
            val analyticsPayload =
                ConcurrentHashMap<String, Any>()
            analyticsPayload.put("bundle_id", params.id)
            // The flag is sent as the string "true" or "false", while the tags go in as the list
            // itself.
            analyticsPayload.put("is_favourite", params.favourite.toString())
            analyticsPayload.put("bundle_type", params.bundleType)
            analyticsPayload.put("bundle_title", params.title)
            analyticsPayload.put("bundle_tags", params.bundleTags)
            appAnalytics.trackEvent(AnalyticsEvent.BUNDLE_FAVOURITED, analyticsPayload)
            // Marking the state STALE only after a confirmed change means a failed request leaves
            // the cached data's status as it was.
            dataStateRepositoryCF.updateState(CachePolicy.STALE)
        }

        return apiResult
    }
}
