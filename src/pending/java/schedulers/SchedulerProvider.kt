package schedulers

import reactive.TaskScheduler
import reactive.android.MainThreadSchedulers

/**
 * Fails fast with an NPE instead of handing a null scheduler to callers.
 */
object SchedulerProvider {
    @JvmStatic
    fun mainThread2(): TaskScheduler =
        MainThreadSchedulers.mainScheduler ?: throw NullPointerException("scheduler == null")
}
