/*
 * Immutable record of an analytics event's name, properties and timestamp.
 */
package analytics

data class APIAnalyticsEvent(
    val name: String,
    val properties: Map<*, *>,
    val timestamp: String,
)
