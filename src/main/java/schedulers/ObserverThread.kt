package schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as RxAndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/**
 * The thread use cases deliver their results on: the Android main thread.
 */
open class ObserverThread {
    open fun scheduler(): Scheduler = RxAndroidSchedulers.mainThread()

    /** The same main-thread scheduler, under the name the player activity's host schedules its work on. */
    fun mainThread2(): Scheduler = scheduler()
}
