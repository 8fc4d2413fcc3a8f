package io.sentry.transport

import io.sentry.SentryOptions

/** The asynchronous transport: [i] are its options; [w] its connection, made with the same options. */
open class f_2(@JvmField val i: SentryOptions) {
    @JvmField
    val w = Connection(i)

    class Connection(@JvmField val i: SentryOptions)
}
