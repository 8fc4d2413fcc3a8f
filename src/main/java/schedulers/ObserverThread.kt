package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers as RxAndroidSchedulers

/**
 * The thread use cases deliver their results on: the Android main thread.
 */
open class ObserverThread {
    open fun scheduler(): Scheduler = RxAndroidSchedulers.mainThread()
}
