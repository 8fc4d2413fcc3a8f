/*
 * Runs the daily quote fetch; a non-null result signals dailyQuotesAvailable on MainViewModel.
 */
package app.foryou

import app.home.MainViewModel

internal suspend fun ForYouViewModel.quoteFetchCoroutine() {
        fetchWidgetDailyQuoteUseCaseCF.runOnBackground(Unit)?.run {
            (masterCommListener as? MainViewModel)?.dailyQuotesAvailable?.k(Unit)
        }
    }
