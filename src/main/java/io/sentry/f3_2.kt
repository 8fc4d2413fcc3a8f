package io.sentry

/** Sentry's envelope (what the SDK sends). */
typealias f3_2 = SentryEnvelope
