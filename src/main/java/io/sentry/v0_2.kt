package io.sentry

/** Sentry's transaction. */
typealias v0_2 = ITransaction
