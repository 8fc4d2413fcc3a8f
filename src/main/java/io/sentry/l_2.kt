package io.sentry

/** Sentry's performance collector of a transaction (its data is dropped once the transaction's collection times out). */
typealias l_2 = DefaultTransactionPerformanceCollector
