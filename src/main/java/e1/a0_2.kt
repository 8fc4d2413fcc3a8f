package e1

import java.util.concurrent.atomic.AtomicReference

/**
 * Observes state reads and is told of changes: [b] holds the changes not yet handled, [a] runs a
 * notification on the observer's executor.
 */
abstract class a0_2 {
    @JvmField
    val b = AtomicReference<Any?>(null)

    abstract val a: (Any?) -> Unit

    /** Handles the pending changes; true when some scope must be notified. */
    abstract fun drainChanges(): Boolean

    /** Notifies the scopes whose reads changed. */
    abstract fun sendNotifications()

    companion object {
        @JvmStatic
        fun a(observer: a0_2): Boolean = observer.drainChanges()
    }
}
