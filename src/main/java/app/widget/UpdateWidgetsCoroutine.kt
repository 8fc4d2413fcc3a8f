/*
 * Handles an options change for one widget: determines its size from the new options, logs it
 * lazily, renders the widget at that size through the provider, and only then stores the size for
 * the widget's id and type.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import app.widget.WidgetSize

/**
 * Coroutine that determines the widget size from the new options, updates the widget
 * and persists the size.
 */
class UpdateWidgetsCoroutine(
    private val receiver: BaseWidgetProvider,
    private val newOptions: Bundle,
    private val receiverContext: Context,
    private val appWidgetManager: AppWidgetManager,
    private val appWidgetId: Int,
) {

    private lateinit var size: WidgetSize

    suspend fun run() {
        size = receiver.determineWidgetSize(newOptions)

        receiver.logger.debugLazy(
            { "Widget size after configuration update: $size, NewOptions: $newOptions" },
            receiver.TAG
        )

        // Rendering comes before persisting, so if computeWidgetState throws, the new size is not
        // stored.
        receiver.computeWidgetState(
            context = receiverContext,
            appWidgetManager = appWidgetManager,
            appWidgetId = appWidgetId,
            widgetSize = size,
        )
        // Persist size repository
        receiver.widgetsSizeUseCase.updateSize(appWidgetId, size, receiver.getWidgetType())
    }
}
