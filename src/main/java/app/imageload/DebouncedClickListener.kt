/*
 * A click listener that runs its action only when at least intervalMillis have passed since the
 * last accepted click, so faster clicks are dropped.
 */
package app.imageload

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val action: () -> Unit,
    private val intervalMillis: Long
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) {
            return
        }
        action.invoke()
        // The time is read after the action has run, so the interval counts from when the action
        // finished.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
