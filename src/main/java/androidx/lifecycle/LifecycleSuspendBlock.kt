package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

// Wraps the block so that it runs with the given scope as its receiver.
internal fun lifecycleSuspendBlock(block: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Unit = {
    block()
}
