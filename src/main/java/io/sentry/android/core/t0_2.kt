package io.sentry.android.core

/** Stands for the activity callbacks of Sentry's performance provider: [v] the provider they belong to. */
class t0_2(@JvmField val v: SentryPerformanceProvider)
