/*
 * Reserves room in a line of text without drawing: getSize copies the paint's font metrics, sets
 * width and ascent to 0, adjusts fm and returns that width, while draw is empty.
 */
package ui.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * A replacement for a range of text that specifies the width and height
 * of that range.
 *
 * This is similar to [android.text.style.ImageSpan], except that it leaves the space for drawing unfilled.
 */
internal class PlaceholderSpan : ReplacementSpan() {
    lateinit var fontMetrics: Paint.FontMetricsInt

    /**
     * Reading width or ascent before the first getSize call throws IllegalStateException.
     */
    var width: Int = 0
        get() {
            check(laidOut) { "PlaceholderSpan is not laid out yet." }
            return field
        }
        private set

    var ascent: Int = 0
        get() {
            check(laidOut) { "PlaceholderSpan is not laid out yet." }
            return field
        }
        private set

    private var laidOut = false

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        laidOut = true

        (paint.textSize)
        fontMetrics = paint.fontMetricsInt
        // The paint's descent must exceed its ascent, i.e. a positive line height, or getSize
        // throws IllegalArgumentException.
        require(fontMetrics.descent > fontMetrics.ascent) { "Invalid fontMetrics: line height can not be negative." }

        width = Math.ceil(0.0).toInt()
        ascent = Math.ceil(0.0).toInt()

        // Inside run, bare ascent and descent are fm's fields, and this@PlaceholderSpan reaches
        // the span's. With paint ascent -20 and span ascent 0, -20 > 0 is false, so fm keeps -20.
        fm?.run {
            ascent = fontMetrics.ascent
            descent = fontMetrics.descent
            leading = fontMetrics.leading
            if (ascent > -this@PlaceholderSpan.ascent) {
                ascent = -this@PlaceholderSpan.ascent
            }
            top = kotlin.math.min(fontMetrics.top, ascent)

            bottom = kotlin.math.max(fontMetrics.bottom, descent)
        }

        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
    }
}
