/*
 * Sends a single's new favourite flag to the remote repository and, only when the response holds
 * an item payload, records an analytics event and marks the shared state stale. The LoggingUseCase
 * base calls resolveWith, which hands straight to setSingleFavourite. The API result is returned
 * unchanged whether or not tracking ran.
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

class SetFavouriteUseCase(
    val remoteRepository: RemoteRepository2,
    val appAnalytics: Analytics2,
    val dataStateRepositoryCF: StateRepository,
    logger: Logger2,
    errorReporting: CrashReporter,
) : LoggingUseCase<SingleFavouriteParams, MCResult?>(logger, errorReporting) {

    override suspend fun resolveWith(params: SingleFavouriteParams) = setSingleFavourite(params)

    override fun getKey(): String
        = "SetFavouriteUseCase"

    suspend fun setSingleFavourite(params: SingleFavouriteParams): MCResult? {
        val apiResult =
            remoteRepository.setSingleFavourite(params.id, params.favourite)
        (apiResult.success as ItemPayload?)?.payload?.let {
            // Built only after the payload check, so failed or empty responses send no event and
            // leave the state untouched.
            val analyticsPayload =
                ConcurrentHashMap<String, Any>()
            analyticsPayload.put("single_id", params.id)
            analyticsPayload.put("is_favourite", params.favourite.toString())
            analyticsPayload.put("single_type", params.singleType)
            analyticsPayload.put("single_title", params.singleTitle)
            analyticsPayload.put("single_tags", params.singleTags)
            // Unlike the bundle event, this one also carries the variant label.
            analyticsPayload.put("variant_label", params.variantLabel)

            appAnalytics.trackEvent(AnalyticsEvent.SINGLE_FAVOURITED, analyticsPayload)
            // Runs last, after the event is tracked.
            dataStateRepositoryCF.updateState(CachePolicy.STALE)
        }

        return apiResult
    }
}
