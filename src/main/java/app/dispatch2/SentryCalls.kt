package app.dispatch2

import io.sentry.ILogger
import io.sentry.SentryEnvelope
import io.sentry.SentryLevel
import io.sentry.clientreport.DiscardReason
import io.sentry.clientreport.IClientReportRecorder

/** Logs [message] at [level]. */
fun ILogger.j(level: SentryLevel, message: String) = log(level, message)

/** Records [envelope] as lost for [reason]. */
fun IClientReportRecorder.c(reason: DiscardReason, envelope: SentryEnvelope?) = recordLostEnvelope(reason, envelope)
