package io.sentry.util

/** Sentry's platform check: [a] is true on Android. */
object g_2 {
    @JvmField
    val a: Boolean = Platform.isAndroid()
}
