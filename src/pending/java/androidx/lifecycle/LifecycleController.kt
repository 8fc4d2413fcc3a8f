/*
 * Watches a lifecycle on behalf of a coroutine job: on DESTROYED it cancels the parent job and
 * calls finish, below minState it sets the queue's c to true, and otherwise it calls the queue's
 * a. Construction either finishes at once for an already destroyed lifecycle or registers the
 * observer.
 */
package androidx.lifecycle

import kotlinx.coroutines.Job

internal class LifecycleController(private val lifecycle: Lifecycle, private val minState: Lifecycle.State,
                                   private val dispatchQueue: DispatchQueue, parentJob: Job) {
    private val observer: LifecycleEventObserver

    fun finish() {
        lifecycle.removeObserver(observer)
        dispatchQueue.b = true

        dispatchQueue.a()
    }

    init {
        observer = LifecycleEventObserver { source: LifecycleOwner, _: Lifecycle.Event ->
            val currentState = source.lifecycle.currentState

            when {
                currentState === Lifecycle.State.DESTROYED -> {
                    parentJob.cancel(null)
                    finish()
                }
                currentState < minState -> dispatchQueue.c = true
                else -> {
                    dispatchQueue.a()
                }
            }
        }

        if (lifecycle.currentState === Lifecycle.State.DESTROYED) {
            parentJob.cancel(null)
            finish()
        } else lifecycle.addObserver(observer)
    }
}
