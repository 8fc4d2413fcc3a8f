package widgetupdater

import app.widget.WidgetUpdater
import app.widget2.FetchDailyMapWorker
import app.widget2.FetchDailyQuoteWorker
import display.DisplayInfo
import logging.Logger2

/**
 * The updater each home screen widget provider builds per widget id. Kind 0 is the daily widget:
 * useCaseOrLogger holds the daily map fetcher, and after an update useCaseOrDeeplink holds the deep
 * link of the item shown, which the click intent reads. Kind 1 is the daily quote widget:
 * useCaseOrLogger holds the logger and useCaseOrDeeplink the quote fetcher.
 */
class DailyWidgetsUpdater private constructor(
    logger: Logger2,
    val kind: Int,
    var useCaseOrLogger: Any?,
    var useCaseOrDeeplink: Any?,
    val displayInfo: DisplayInfo,
) : WidgetUpdater(logger) {

    constructor(logger: Logger2, fetchDailyMapUseCase: FetchDailyMapWorker, displayInfo: DisplayInfo) :
        this(logger, 0, fetchDailyMapUseCase, null, displayInfo)

    constructor(logger: Logger2, fetchDailyQuoteUseCase: FetchDailyQuoteWorker, displayInfo: DisplayInfo) :
        this(logger, 1, logger, fetchDailyQuoteUseCase, displayInfo)
}
