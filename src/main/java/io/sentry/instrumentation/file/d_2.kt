package io.sentry.instrumentation.file

import java.io.FileOutputStream

/** A measured file output stream: [d] is the stream the bytes go to. */
open class d_2(@JvmField val d: FileOutputStream)
