/*
 * Builds a suspend block that switches to Dispatchers.Main.immediate and runs s0_2, built from
 * this scope's lifecycle, STARTED and the block, there.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
internal fun LifecycleCoroutineScope.repeatOnLifecycleBlock(block: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Unit = {
    withContext(
        Dispatchers.Main.immediate,
        s0_2(lifecycle, Lifecycle.State.STARTED, block, null) as suspend CoroutineScope.() -> Unit
    )
}
