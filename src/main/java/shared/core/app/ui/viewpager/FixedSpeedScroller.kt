package shared.core.app.ui.viewpager

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * A [Scroller] whose scrolls all last [mDuration] milliseconds, whatever duration the caller asks for.
 */
class FixedSpeedScroller(context: Context, interpolator: Interpolator?) : Scroller(context, interpolator) {

    var mDuration: Int = 250

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, mDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, mDuration)
    }
}
