package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

// Runs the block inside a new coroutine scope while holding the mutex.
internal fun lifecycleScopeMutexBlock(mutex: Mutex, block: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Unit = {
    mutex.lock()

    try {
        // coroutineScope returns only after the block's children finish, so the lock covers them
        // too.
        coroutineScope(lifecycleSuspendBlock(block))
    } finally {
        mutex.unlock()
    }
}
