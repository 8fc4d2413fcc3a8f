/*
 * Wraps a LinkedHashMap of parameters, exposing that same map object, not a copy, as params.
 */
package app.home

import java.util.LinkedHashMap

class AnalyticsParams(params: LinkedHashMap<*, *>) {
    val params: Map<*, *> = params
}
