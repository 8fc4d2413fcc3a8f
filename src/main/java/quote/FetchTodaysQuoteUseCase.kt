/*
 * Fetches today's quote from the remote repository. When the result carries a quote, it is stored
 * in the widget store, and the result is then returned unchanged. The network call runs on the IO
 * dispatcher inside the background dispatcher.
 */
package quote

import logging.Logger2 as Logger
import app.model.ItemPayload
import app.reporting.CrashReporter
import app.fetch.RemoteRepository
import app.store.WidgetStore
import app.result.MCResult
import app.dispatchers.AppDispatchers
import app.usecase3.LoggingUseCase
import com.daltetia.android.domain.usecase.common.MCQuote
import kotlinx.coroutines.withContext

class FetchTodaysQuoteUseCase(
        private val remoteRepository: RemoteRepository,
        private val widgetRepository: WidgetStore,
        logger: Logger,
        errorReporting: CrashReporter,
)
    : LoggingUseCase<Unit, MCResult?>(logger, errorReporting) {


    override suspend fun resolveWith(params: Unit): MCResult? {
        return withContext(AppDispatchers.background.value) {
            val quote = withContext(AppDispatchers.ioDispatcher.value) {
                remoteRepository.getTodaysQuote()
            }
            // Only a fetched quote is handed to the widget
            val dailyQuote = (quote.success as ItemPayload?)?.payload as MCQuote?
            if (dailyQuote != null) {
                widgetRepository.setDailyQuote(dailyQuote)
            }
            // A failed or empty result is returned as it came, and the widget store is not
            // updated.
            quote
        }
    }

    override fun getKey(): String = "FetchTodaysQuoteUseCaseCF".let { it }
}
