package app.ops

import android.view.View
import androidx.fragment.app.Fragment
import app.ops.TensorOps.Companion.getStatusBarHeight
import app.ops.TensorOps.Companion.setMarginTop

/** The top window inset of this fragment's screen: the status bar's height. */
fun Fragment.windowInsets(): Int = getStatusBarHeight()

/** Moves this view below the top inset [top] (its top margin); [force] lays it out again even when unchanged. */
fun View.applyInsets(top: Int, force: Boolean) = setMarginTop(top, force)
