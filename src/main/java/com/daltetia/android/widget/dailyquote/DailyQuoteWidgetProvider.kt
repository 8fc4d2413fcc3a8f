/*
 * Widget provider for the daily quote widget, set up like the daily widget provider except that it
 * reports the DAILY_QUOTE type and gives the updater the daily-quote fetcher.
 */
package com.daltetia.android.widget.dailyquote

import android.appwidget.AppWidgetManager
import android.content.Context
import app.widget.BaseWidgetProvider
import app.widget2.FetchDailyQuoteWorker
import app.widget.WidgetSize as WidgetDimensions
import app.widget.WidgetDimensions as WidgetType
import widgetupdater.DailyWidgetsUpdater as WidgetStateComputer

/**
 * The app widget's AppWidgetProvider broadcast that receives an update broadcast when the widget is updated,
 * enabled, disabled and deleted.
 */
class DailyQuoteWidgetProvider : BaseWidgetProvider() {
    /**
     * Must be assigned before computeWidgetState runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var widgetDailyQuoteUseCaseCF: FetchDailyQuoteWorker

    override fun getWidgetType(): WidgetType {
        return WidgetType.DAILY_QUOTE
    }

    override suspend fun computeWidgetState(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetId: Int, widgetDimensions: WidgetDimensions
    ) {
        // A new updater instance is built on every call, one per widget id being computed.
        WidgetStateComputer(
            logger,
            widgetDailyQuoteUseCaseCF,
            displayInfo
        ).updateAppWidget(
            context = context,
            appWidgetManager = appWidgetManager,
            appWidgetId = appWidgetId,
            widgetSize = widgetDimensions
        )
    }
}
