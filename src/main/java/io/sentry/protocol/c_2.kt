package io.sentry.protocol

/** Sentry's event contexts. */
typealias c_2 = Contexts
