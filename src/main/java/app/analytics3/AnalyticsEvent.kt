/*
 * Holds one analytics event; toString shows only its name.
 */
package app.analytics3

import java.util.Date

class AnalyticsEvent(
    val name: String,
    val params: Map<*, *>?,
    val timestamp: Date
) {
    override fun toString(): String {
        return "name: $name"
    }
}
