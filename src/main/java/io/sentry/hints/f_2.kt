package io.sentry.hints

/** A hint that can be waited on until its envelope is flushed: [d] waits and tells whether it was. */
interface f_2 : Flushable {
    fun d(): Boolean = waitFlush()
}
