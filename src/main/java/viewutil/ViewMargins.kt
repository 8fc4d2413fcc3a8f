package viewutil

import android.view.View
import android.view.ViewGroup

/** Changes a single margin of a view that sits in a layout with margins. */
object ViewMargins {
    /** Sets the bottom margin in pixels; a view whose layout params have no margins is left as is. */
    @JvmStatic
    fun setBottomMargin(view: View, bottomMargin: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.bottomMargin = bottomMargin
        view.layoutParams = params
    }
}
