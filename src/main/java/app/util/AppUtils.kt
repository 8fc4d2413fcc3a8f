package app.util

import app.integration.ShortcutHelper
import logging.LoggerHolder

/** The helpers the price mapper calls: the app's logger and the weekly price of a yearly one. */
object AppUtils {
    val logger get() = LoggerHolder.logger

    fun weeklyPrice(yearlyPriceWithCurrency: String): String = ShortcutHelper.weeklyPriceFrom(yearlyPriceWithCurrency)
}
