/*
 * Sends errors, exceptions and navigation breadcrumbs to Sentry through the current hub. Instance
 * methods skip sending when the enabled flag is off, except reportError called with reportingCheck
 * set to false. The companion's logEvent and logException never check the flag.
 */
package app.reporting

import logging.LogCategory
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message

class CrashReporter(
    val enabled : Boolean
) {
    fun reportError(error: String, extras: Map<String, Any?>? = null, reportingCheck : Boolean = true) {
        // Passing reportingCheck as false sends the event even when reporting is disabled.
        if (reportingCheck && !enabled)
            return
        val event = SentryEvent()
        // The extras are copied into a new HashMap, and null extras become an empty map.
        event.extras = HashMap((extras?.toMap()) ?: emptyMap())
        event.release = event.release
        event.message = Message().also { message ->
            message.message = error
        }
        Sentry.getCurrentHub().captureEvent(event)
    }

    /** Sends [exception] as a crash event, when reporting is enabled. */
    fun reportException(exception: Throwable) {
        if (enabled) logException(exception)
    }

    /** Sends [message] as an error event, as [reportError] does. */
    fun reportMessage(message: String) = reportError(message)

    /** The same as [reportError], under the name the home activity's review result calls. */
    fun report(error: String, extras: Map<String, Any?>?, reportingCheck: Boolean) = reportError(error, extras, reportingCheck)

    companion object {
        // Entries with null values are left out of the breadcrumb's data. Each breadcrumb is
        // recorded at INFO level with the type navigation.
        fun logEvent(category: LogCategory, data: Map<String, Any?>) {
            val breadcrumb = Breadcrumb()
            breadcrumb.setCategory(category.name)
            data.forEach { (key, value) ->
                value?.let { breadcrumb.setData(key, it) }
            }
            breadcrumb.setLevel(SentryLevel.INFO)
            breadcrumb.setType("navigation")
            Sentry.getCurrentHub().addBreadcrumb(breadcrumb)
        }

        // There is no enabled check here, so code calling this directly sends even when reporting
        // is disabled.
        fun logException(exception: Throwable) {
            Sentry.getCurrentHub().captureException(exception)
        }
    }
}
