package locks

import java.util.concurrent.locks.Lock

/**
 * Adapts a java.util.concurrent Lock to StateObserverAction by delegating both calls.
 */
open class LockWrapper(private val lock: Lock) : StateObserverAction  {
    override fun lock() {
        lock.lock()
    }

    /**
     * Marked final, so subclasses may override lock but never unlock.
     */
    final override fun unlock() {
        lock.unlock()
    }
}
