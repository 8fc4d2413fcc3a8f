/*
 * Lifecycle observer that launches the block under the shared mutex on each start event, cancels
 * the running job on the stop event, and resumes the waiting continuation once the lifecycle is
 * destroyed. The job holder is shared with the caller, so the job launched by the latest start is
 * the one a stop cancels.
 */
package androidx.lifecycle

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

internal class z0_2(private val startEvent: Lifecycle.Event, private val jobHolder: Ref.ObjectRef<Job?>, private val scope: CoroutineScope,
                    private val stopEvent: Lifecycle.Event, private val continuation: CancellableContinuation<Unit>,
                    private val lock: Mutex,
                    private val block: suspend CoroutineScope.() -> Unit) :
        LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            startEvent -> {
                // The early return means a start event never reaches the destroy check below.
                jobHolder.element = scope.launch(block = lifecycleScopeMutexBlock(lock, block))
                return
            }
            // Cancel any previously running coroutines
            stopEvent -> {
                jobHolder.element?.cancel()
                // Clearing the holder makes a second stop with no start in between do nothing.
                jobHolder.element = null
            }
            else -> {}
        }

        // Once the lifecycle is destroyed, resume the continuation.
        if (event == Lifecycle.Event.ON_DESTROY)
            continuation.resume(Unit)
    }
}
