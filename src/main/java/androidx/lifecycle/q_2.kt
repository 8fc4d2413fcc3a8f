package androidx.lifecycle

import app.base.BaseActivity

/**
 * The process lifecycle observer each [BaseActivity] adds in onCreate and removes in onDestroy
 * (kind 3 is the only kind made). What it does is in no file; it logs each process lifecycle
 * event under the activity's tag, as the activity logs its own onPause and onStop.
 */
class q_2(private val activity: BaseActivity<*, *>, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        activity.logger.log(activity.tag!!, "process lifecycle - event: $event (kind $kind)")
    }
}
