package extensions

import android.view.View
import android.view.ViewGroup

/** Sets this view's bottom margin to [px] pixels (the home activity keeps its screens above the tab bar). */
fun View.setBottomMargin(px: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.bottomMargin = px
    layoutParams = params
}
