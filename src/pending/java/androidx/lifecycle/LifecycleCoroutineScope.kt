package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

public class LifecycleCoroutineScope(public val lifecycle: Lifecycle, override val coroutineContext: CoroutineContext) : CoroutineScope,
        LifecycleEventObserver {
    /**
     * Every event arrives here, but only the destroyed state acts.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Once the lifecycle is destroyed, remove the observer and cancel the scope.
        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
            coroutineContext.cancel()
        }
    }

    init {
        // Cancel right away if the lifecycle is already destroyed.
        if (lifecycle.currentState === Lifecycle.State.DESTROYED) {
            // Nothing to remove here, because this init block never adds the observer.
            coroutineContext.cancel()
        }
    }
}
