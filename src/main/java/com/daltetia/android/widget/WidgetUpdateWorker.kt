/*
 * Background work that asks two home-screen widget providers to refresh. For each provider it
 * looks up every placed widget id and broadcasts the standard widget update action to that
 * provider with those ids. The work reports success once both broadcasts are sent, without waiting
 * for the providers to handle them.
 */
package com.daltetia.android.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.daltetia.android.widget.daily.DailyWidgetProvider
import com.daltetia.android.widget.dailyquote.DailyQuoteWidgetProvider

class WidgetUpdateWorker(
 context: Context,
 workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val context = applicationContext

        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Yields an empty id array when no widget of this kind is placed; the broadcast is still
        // sent.
        val widgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(context, DailyWidgetProvider::class.java)
        )
        // Refresh data on the widget.
        val refreshIntent = Intent(context, DailyWidgetProvider::class.java)
            .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
        context.sendBroadcast(refreshIntent)




        // Same steps as above for the quote widget, done through the application context.
        val widgetQuoteIds = AppWidgetManager.getInstance(context.applicationContext)
            .getAppWidgetIds(
                ComponentName(
                    context.applicationContext,
                    DailyQuoteWidgetProvider::class.java
                )
            )
        // Refresh data on the widget.
        val refreshQuoteIntent = Intent(context.applicationContext, DailyQuoteWidgetProvider::class.java)
            .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetQuoteIds)
        context.applicationContext.sendBroadcast(refreshQuoteIntent)


        return Result.success()
    }
}
