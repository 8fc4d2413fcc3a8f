package io.sentry.android.core

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Stands for Sentry's ANR watchdog as its main-thread ticker sees it: [V] the time the main thread
 * was last seen responsive, [W] whether the current stall was already reported.
 */
class a_2 {
    @Volatile
    @JvmField
    var V: Long = 0L

    @JvmField
    val W = AtomicBoolean()
}
