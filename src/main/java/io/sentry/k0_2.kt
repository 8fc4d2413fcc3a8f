package io.sentry

/** Sentry's logger. */
typealias k0_2 = ILogger
