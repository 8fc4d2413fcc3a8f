package io.sentry.protocol

/** Sentry's event/replay id. */
typealias t_2 = SentryId
