package io.sentry.protocol

/** Sentry's user. */
typealias d0_2 = User
