package runnables

import android.view.ViewGroup

/** Runs once a transition has animated back to its start: lays out [argument]'s container again. */
class DispatchRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {
    override fun run() {
        (argument as ViewGroup).requestLayout()
    }
}
