/*
 * Refreshes each given widget id in turn: reads its options from AppWidgetManager, has the
 * provider recompute cells, seeds a SMALL size for ids the size repository lacks, then renders the
 * widget at the size determined from those options. An empty id array does nothing.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import app.widget.WidgetSize

class UpdateAllWidgetsCoroutine(
    private val appWidgetIds: IntArray,
    private val appWidgetManager: AppWidgetManager,
    private val receiver: BaseWidgetProvider,
    private val receiverContext: Context,
) {

    suspend fun run() {
        appWidgetIds.forEach { appWidgetId ->
            val newOptions: Bundle = appWidgetManager.getAppWidgetOptions(appWidgetId)

            receiver.calculateWidgetCells(newOptions)

            // Store a default size for widgets that are not in the repository yet
            val widgetSizeUseCase = receiver.widgetsSizeUseCase
            val widgetType = receiver.getWidgetType()

            // Ids already in the map keep their stored size, and this loop never writes the size
            // it determines below.
            if (!widgetSizeUseCase.repository.widgetsSizeMap.containsKey(appWidgetId)) {
                widgetSizeUseCase.updateSize(appWidgetId, WidgetSize.SMALL, widgetType)
            }
            val size = receiver.determineWidgetSize(newOptions)
            receiver.computeWidgetState(
                context = receiverContext,
                appWidgetManager = appWidgetManager,
                appWidgetId = appWidgetId,
                widgetSize = size,
            )
        }
    }

}
