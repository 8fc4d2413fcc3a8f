package app.widget

/**
 * A widget's size class, as BaseWidgetProvider works it out from the cells the widget spans. Its
 * [value] follows the type's in the stored size string ("daily_small").
 */
enum class WidgetSize(val value: String) {
    SMALL("_small"),
    MEDIUM("_medium"),
    LARGE("_large")
}
