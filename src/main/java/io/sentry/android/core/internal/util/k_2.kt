package io.sentry.android.core.internal.util

import android.view.Choreographer

/**
 * Stands for Sentry's frame metrics collector (its choreographer field): [X] the main thread's
 * Choreographer, read once the collector's handler thread runs; null while it could not be got.
 */
class k_2 {
    @JvmField
    var X: Choreographer? = null
}
