package io.sentry

/** Sentry's span. */
typealias u0_2 = ISpan
