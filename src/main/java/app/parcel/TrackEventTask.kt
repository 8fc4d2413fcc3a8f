/*
 * Records an event by merging user properties with the extra ones, taking tab_id from the current
 * tab if none was given, then logging it and sending it to analytics. Batched events also go to
 * the batch manager.
 */
package app.parcel

import ui.AnalyticsEvent as TrackingEvent
import java.util.concurrent.ConcurrentHashMap

/**
 * Tracks a particular event. Can have additional properties
 */
suspend fun MCAppAnalytics.trackEventTask(
    event: TrackingEvent,
    extraProperties: ConcurrentHashMap<String, String>?,
    forceSend: Boolean
) {
    // Any exception in merging, sending or batching is caught and reported below instead of
    // reaching the caller.
    try {
        val helper = app.util3.CalendarHelper()
        val modifiedProperties = buildUserProperties(helper).apply {
            extraProperties?.forEach { (key, value) -> put(key, value) }

            if (get("tab_id") == null) {
                // Fall back to the current tab when no tab_id was supplied
                this@trackEventTask.listener?.getCurrentTab()?.let{
                    put("tab_id", it.name)
                }
            }
        }
        logger.logLazy({ "Track - Event Name: $event; " + describeProperties(modifiedProperties) }, MCAppAnalytics.TAG)
        analytics?.track(event.eventName, modifiedProperties)

        // The batch copy is stamped with the same helper's calendar time that buildUserProperties
        // was given.
        if (event.batched) {
            batchEventsManager.launchBatchEvent(
                app.analytics3.AnalyticsEvent(event.eventName, modifiedProperties, helper.calendar.time),
                forceSend
            )
        }
        trackCollectionItemSelected(event, extraProperties)
    } catch (e: Exception) {
        // The stack trace is printed into a string so it can go into the error report as a map
        // value.
        val sw = java.io.StringWriter()
        val pw = java.io.PrintWriter(sw)
        e.printStackTrace(pw)
        errorReporting.reportError(
            "CAUGHT - TRACK EXCEPTION",
            mapOf("stackTrace" to sw.toString()))
    }
}
