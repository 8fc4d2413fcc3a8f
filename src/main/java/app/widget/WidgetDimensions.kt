package app.widget

/**
 * The app's widget types. Each widget's stored size string starts with its type's [value], so
 * [typeName] (the same text) picks out a type's entries in the widgets size map; the type's name
 * also keys its stored cell dimensions ("DAILY_cell_dimen").
 */
enum class WidgetDimensions(val value: String) {
    DAILY("daily"),
    DAILY_QUOTE("quote");

    /** The text a stored size string of this type contains. */
    val typeName: String get() = value
}
