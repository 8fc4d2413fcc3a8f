package io.sentry.android.core

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/** The start of the current session: [d] its time in ms (0 = not seen yet), [e] whether one was seen. */
class i0_2 {
    @JvmField
    val d = AtomicLong()

    @JvmField
    val e = AtomicBoolean()
}
