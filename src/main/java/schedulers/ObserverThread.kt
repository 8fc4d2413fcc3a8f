package schedulers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as RxAndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/**
 * The thread use cases deliver their results on: the Android main thread.
 */
open class ObserverThread {
    open fun scheduler(): Scheduler = RxAndroidSchedulers.mainThread()
}
