package yy

/** A buffered channel as kotlinx.coroutines' BufferedChannel holds it: [e] is its onUndeliveredElement handler (a channel without one builds no undelivered-element callback). */
open class i_2(@JvmField val e: (Any?) -> Unit)
