package io.sentry.android.replay

import java.io.File

/** The frames of a replay: [g] is the directory they are written to (null when there is none), [W] their records. */
abstract class h_2 {
    @JvmField
    val W: MutableList<i_2> = ArrayList()

    abstract fun g(): File?
}
