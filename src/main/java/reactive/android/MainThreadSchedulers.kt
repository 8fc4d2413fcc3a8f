package reactive.android

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** RxAndroid's main-thread scheduler, as the app's scheduler providers read it. */
object MainThreadSchedulers {
    val mainScheduler: Scheduler?
        get() = AndroidSchedulers.mainThread()
}
