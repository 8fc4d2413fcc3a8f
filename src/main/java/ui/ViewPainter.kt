package ui

import android.view.View
import android.view.animation.AlphaAnimation
import com.daltetia.android.R

/** Paints a view's background with a colour before it shows (the home activity's loading sheet). */
object ViewPainter {

    /** The colour of the home screens under the normal theme (the bottom navigation's). */
    val defaultStyle = R.color.colorGreyWarm

    /** Sets [view]'s background to the colour [style]; [animate] fades the view in. */
    fun paint(view: View, style: Int, animate: Boolean) {
        view.setBackgroundResource(style)
        if (animate) {
            view.startAnimation(AlphaAnimation(0f, 1f).apply { duration = 300 })
        }
    }
}
