package io.sentry

/** Stands for the Sentry client part that owns the SDK options [a] (its shutdown reads their timeout). */
class c0_2(@JvmField val a: SentryOptions)
