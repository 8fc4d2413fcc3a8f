package app.widget2

import app.store.WidgetStore
import app.widget.WidgetDimensions
import app.widget.WidgetSize

class WidgetSizeUpdater(
    val widgetRepository: WidgetStore
) {
    
    /** The size store, under the name the widget jobs read it by. */
    val repository: WidgetStore get() = widgetRepository
    fun updateSize(appWidgetId: Int, size: WidgetSize, widgetType: WidgetDimensions) {
        // Type and size travel as one combined value; the store receives no separate size.
        val dimensions = widgetType.value + size.value
        widgetRepository.updateWidgetSize(appWidgetId, dimensions)
    }
}
