/*
 * Provides RxJava's Android main-thread scheduler and throws NullPointerException rather than
 * returning null.
 */
package schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadSchedulers
import io.reactivex.rxjava3.core.Scheduler as TaskScheduler

object SchedulerProvider {
    @JvmStatic
    fun mainThread2(): TaskScheduler =
        MainThreadSchedulers.mainThread() ?: throw NullPointerException("scheduler == null")
}
