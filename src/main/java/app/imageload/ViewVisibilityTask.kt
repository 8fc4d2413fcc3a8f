package app.imageload

import android.view.View
import android.view.ViewGroup

import kotlin.jvm.internal.Lambda

/** Shows [view] when [kind] is 0 and hides it otherwise, then runs [callback]. */
class ViewVisibilityTask(
    group: ViewGroup,
    function: (() -> Unit)?,
    val kind: Int
) : Lambda<Unit>(0), () -> Unit {

    val view: View = group
    val callback: (() -> Unit)? = function

    override fun invoke() {
        if (kind == 0) {
            view.visibility = View.VISIBLE
        } else {
            // Every kind other than 0 hides the view and frees its layout space.
            view.visibility = View.GONE
        }
        // The callback always runs after the visibility change.
        callback?.invoke()
    }
}
