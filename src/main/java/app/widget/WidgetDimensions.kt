package app.widget

/**
 * The app's widget types. Each widget's stored size string starts with its type's [value]; the
 * type's name also keys its stored cell dimensions ("DAILY_cell_dimen").
 */
enum class WidgetDimensions(val value: String) {
    DAILY("daily"),
    DAILY_QUOTE("quote")
}
