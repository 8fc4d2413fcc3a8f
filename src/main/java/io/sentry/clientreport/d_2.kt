package io.sentry.clientreport

/** Why an envelope was dropped. */
typealias d_2 = DiscardReason
