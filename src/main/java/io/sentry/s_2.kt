package io.sentry

/** Sends the envelopes of a directory; [g] is its logger. */
open class s_2(@JvmField val g: ILogger)
