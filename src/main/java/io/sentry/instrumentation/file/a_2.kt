package io.sentry.instrumentation.file

/** A file operation whose span is measured: [call] does it and gives its result. */
interface a_2 {
    fun call(): Any?
}
