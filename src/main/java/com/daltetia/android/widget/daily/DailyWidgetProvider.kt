/*
 * Widget provider for the daily widget: it reports the DAILY widget type and builds each widget's
 * state by handing the daily-map fetcher, the logger and the display info to the shared updater.
 */
package com.daltetia.android.widget.daily

import android.appwidget.AppWidgetManager
import android.content.Context
import app.widget.BaseWidgetProvider
import app.widget2.FetchDailyMapWorker
import app.widget.WidgetSize as WidgetDimensions
import app.widget.WidgetDimensions as WidgetType
import widgetupdater.DailyWidgetsUpdater as WidgetStateComputer

class DailyWidgetProvider : BaseWidgetProvider() {
    /**
     * Must be assigned before computeWidgetState runs, or reading it throws.
     */
    lateinit var fetchDailyMapUseCaseCF: FetchDailyMapWorker

    override fun getWidgetType(): WidgetType {
        return WidgetType.DAILY
    }

    override suspend fun computeWidgetState(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        widgetDimensions: WidgetDimensions
    ) {
        WidgetStateComputer(
            logger,
            fetchDailyMapUseCaseCF,
            displayInfo
        ).updateAppWidget(
            context,
            appWidgetManager,
            appWidgetId,
            widgetDimensions
        )
    }

}
