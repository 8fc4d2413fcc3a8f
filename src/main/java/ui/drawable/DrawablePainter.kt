/*
 * Presents an Android Drawable to Compose as a Painter. Compose's remember lifecycle attaches and
 * detaches the drawable's callback, its visibility and its animation. Each draw pass sizes the
 * drawable to the draw area and paints it onto the native canvas. Redraws the drawable asks for
 * reach Compose through a snapshot counter that the callback bumps and onDraw reads.
 */
package ui.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * An Android [Drawable] painter. Presents a [Drawable] object as a [Painter], forwarding alpha,
 * color filter and layout direction to it and starting or stopping it when it is [Animatable].
 */
class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {

    /**
     * Built on first access, which happens in onRemembered. Invalidation requests bump the
     * counter, and scheduled frames are posted to the main thread.
     */
    private val callback: Drawable.Callback by lazy {
        object : Drawable.Callback {
            // One main-thread handler, so that unscheduling reaches what was scheduled
            private val mainHandler = MainHandlerProvider()

            override fun invalidateDrawable(d: Drawable) {
                drawInvalidateTick++
            }

            override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
                mainHandler.postAtTime(what, time)
            }

            override fun unscheduleDrawable(d: Drawable, what: Runnable) {
                mainHandler.removeCallbacks(what)
            }
        }
    }

    private var drawInvalidateTick by mutableStateOf(0)

    /**
     * Read once at construction. A negative intrinsic width or height means the drawable has none,
     * and gives Size.Unspecified.
     */
    private val drawableIntrinsicSize: Size by mutableStateOf(
        when {
            drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0 -> {
                Size(
                    drawable.intrinsicWidth.toFloat(),
                    drawable.intrinsicHeight.toFloat()
                )
            }
            else -> Size.Unspecified
        }
    )

    override val intrinsicSize: Size
        get() = drawableIntrinsicSize

    init {
        // These starting bounds are replaced by the draw size on every onDraw.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun onRemembered() {
        // The callback is set before setVisible(true, true) restarts the drawable, so the frames
        // it then schedules go through the main handler.
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    /**
     * Teardown runs in reverse order: stop the animation, hide the drawable, then drop the
     * callback so the drawable no longer refers to this painter.
     */
    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    /**
     * A painter that was remembered but never committed gets the same teardown.
     */
    override fun onAbandoned() {
        onForgotten()
    }


    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 to 0..255, e.g. 0.5 becomes 127.5, which rounds to 128. Returning true tells
        // Painter that the drawable applies the alpha itself.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        drawable.layoutDirection = when (layoutDirection) {
            LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
            LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
        }
        return true
    }

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        // Reading the tick makes invalidations of the drawable redraw it
        drawInvalidateTick

        // Bounds follow the rounded draw size, e.g. 100.4 by 50.6 becomes 100 by 51. The finally
        // restores the canvas even if draw throws.
        val width = size.width.roundToInt()
        val height = size.height.roundToInt()
        drawable.setBounds(0, 0, width, height)
        try {
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }
}
