package io.sentry

/** Sentry's log level. */
typealias r3_2 = SentryLevel
