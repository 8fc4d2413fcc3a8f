/*
 * Returns the daily map widget data keyed by time of day, fetching fresh data only when needed,
 * and runs on the IO dispatcher. It first reads the map stored in WidgetStore. A fetch runs when
 * that map is missing or empty, or when the current hour falls in the 3–5, 12–14 or 18–20 windows.
 * The tag feed result itself is discarded, and the map is read back from the store afterwards.
 */
package app.widget2

import app.cache.CachePolicy
import logging.Logger2
import app.coroutines.SuspendUseCase as TensorOps
import app.dispatchers.AppDispatchers
import app.enums.TimeOfDay
import com.daltetia.android.domain.usecase.common.MCWidgetDailyItem
import app.store.WidgetStore
import app.usecase.mapping.FetchTagFeedRequest
import app.usecase.mapping.FetchTagFeedUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date

// Map Widget Use Case

class FetchDailyMapWorker(
    private val logger: Logger2,
    private val widgetRepository: WidgetStore,
    private val fetchTagFeedUseCase: FetchTagFeedUseCase
) : TensorOps<Unit, Map<TimeOfDay, MCWidgetDailyItem>?>() {

    override suspend fun resolveWith(input: Unit): Map<TimeOfDay, MCWidgetDailyItem>? = withContext(AppDispatchers.ioDispatcher.value) {

        // first() takes only the value the flow emits now rather than waiting for later updates.
        val mapData = widgetRepository.dailyMap().first() as Map<TimeOfDay, MCWidgetDailyItem>?
        
        // A missing or empty map (the store gives an empty one when nothing is stored) always triggers a
        // fetch; the hour check and its log run only when a map is already stored.
        val shouldRefresh = mapData.isNullOrEmpty() || run {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            
            // Each window includes its start hour and excludes its end hour, so hour 13 refreshes
            // while hour 14 keeps the stored map.
            val isOptimalTime = 
                (3 <= currentHour && currentHour < 5) ||
                (12 <= currentHour && currentHour < 14) ||
                (18 <= currentHour && currentHour < 20)
                
            logger.log(
                "FetchDailyMapUseCaseCF",
                "Daily Widget - shouldRefreshNow: $isOptimalTime"
            )
            
            isOptimalTime
        }
        
        val resultMap = if (shouldRefresh) {
            val feedRequest = FetchTagFeedRequest("home", 6, cachePolicy = CachePolicy.NETWORK_ONLY)
            // awaitFirst suspends until the first emission and throws if the observable completes
            // without emitting; any failure here propagates to the caller.
            fetchTagFeedUseCase.observe(feedRequest).awaitFirst()
            // The returned map is whatever the store holds after the fetch, so it can still be
            // null or empty.
            widgetRepository.dailyMap().first() as Map<TimeOfDay, MCWidgetDailyItem>?
        } else {
            mapData
        }
        
        // This log runs on both branches and prints the whole map.
        logger.log(
            "FetchDailyMapUseCaseCF",
            "Daily Widget - data fetched: $resultMap"
        )
        
        resultMap
    }
}
