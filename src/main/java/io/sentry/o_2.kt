package io.sentry

/** An entry [T] waiting to be recorded in [U]. */
class o_2(@JvmField val U: MutableCollection<Any?>, @JvmField val T: Any?)
