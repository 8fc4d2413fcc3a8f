package com.daltetia.android.screen.home

import app.parcel.MCAppAnalytics
import com.segment.analytics.Properties
import kotlinx.coroutines.launch
import ui.Analytics2

/**
 * Tracks an event the home screen names itself (its memory callbacks), with [properties]: sent to the
 * analytics client under [eventName] as the app's other events are (only the app's own analytics sends).
 */
fun Analytics2.trackEvent(eventName: String, properties: Map<String, *>? = null) {
    val client = this as? MCAppAnalytics ?: return
    client.scope.launch {
        client.analytics?.track(eventName, Properties().apply { properties?.forEach { (key, value) -> value?.let { put(key, it.toString()) } } })
    }
}
