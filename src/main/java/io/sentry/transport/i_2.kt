package io.sentry.transport

/** Sentry's clock. */
typealias i_2 = ICurrentDateProvider
