/*
 * Returns today's quote for the widget and runs on the IO dispatcher. A stored quote is returned
 * as is, except during the 3–5 hour window. When no quote is stored, or the hour is in that
 * window, FetchTodaysQuoteUseCase runs and the quote is read back from the store, which may still
 * give null.
 */
package app.widget2

import logging.Logger2
import app.coroutines.SuspendUseCase as TensorOps
import app.dispatchers.AppDispatchers
import app.store.WidgetStore
import com.daltetia.android.domain.usecase.common.MCQuote
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import quote.FetchTodaysQuoteUseCase
import java.util.Calendar
import java.util.Date

class FetchDailyQuoteWorker(
    private val logger: Logger2,
    private val widgetRepository: WidgetStore,
    private val fetchTodaysQuoteUseCaseCF: FetchTodaysQuoteUseCase
) : TensorOps<Unit, MCQuote?>() {

    override suspend fun resolveWith(input: Unit): MCQuote? = withContext(AppDispatchers.ioDispatcher.value) {

        val quoteData = widgetRepository.dailyQuote().first() as MCQuote?
        
        if (quoteData != null) {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            
            // Hour 4 gives true and triggers a refresh, while hour 5 gives false and keeps the
            // stored quote.
            val isOptimalTime = 3 <= currentHour && currentHour < 5
            
            logger.log(
                "FetchWidgetDailyQuoteUseCaseCF",
                "Daily Quote Widget - shouldRefreshNow: $isOptimalTime"
            )
            
            if (!isOptimalTime) {
                // This leaves the withContext block early, and the stored quote becomes the
                // function's result.
                return@withContext quoteData
            }
        }
        
        // The value returned by execute is ignored, and only the store read below decides the
        // result.
        fetchTodaysQuoteUseCaseCF.execute(Unit)
        val updatedQuote = widgetRepository.dailyQuote().first() as MCQuote?
        
        updatedQuote
    }
}
