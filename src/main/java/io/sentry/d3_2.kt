package io.sentry

/** Sentry's timestamp. */
typealias d3_2 = SentryDate
