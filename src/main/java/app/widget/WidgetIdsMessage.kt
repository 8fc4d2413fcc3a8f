/*
 * Builds a widget-id log message on demand; type 0 throws on null ids, while other types print
 * null.
 */
package app.widget


class WidgetIdsMessage(
    private val appWidgetIds: IntArray?,
    private val type: Int
) : () -> String {
    override fun invoke(): String {
        return if (type == 0) {
            "current widget IDs: ${appWidgetIds!!.joinToString()}"
        } else {
            "onUpdate - appWidgetIds: ${appWidgetIds?.joinToString()}"
        }
    }
}
