package io.sentry.android.replay

import java.io.File

/** A recorded replay frame: its [screenshot] file and its [timestamp]. */
class i_2(@JvmField val screenshot: File, @JvmField val timestamp: Long)
