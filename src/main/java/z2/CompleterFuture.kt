package z2

import com.google.common.util.concurrent.SettableFuture

/** The future a [FutureCompleter] settles: its outcome is held by [delegate], a listenable future. */
class CompleterFuture(@JvmField val delegate: SettableFuture<Any?>)
