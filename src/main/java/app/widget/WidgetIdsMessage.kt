package app.widget

import app.collections.y_2

class WidgetIdsMessage(
    private val appWidgetIds: IntArray?,
    private val type: Int
) : () -> String {
    override fun invoke(): String {
        // Type 0 requires non-null ids and throws on null. Other types print "null" for a missing
        // array.
        return if (type == 0) {
            "current widget IDs: ${y_2.L(appWidgetIds!!)}"
        } else {
            "onUpdate - appWidgetIds: ${appWidgetIds?.let { y_2.L(it) }}"
        }
    }
}
