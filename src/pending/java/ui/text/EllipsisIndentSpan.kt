/*
 * Shifts the ellipsized last line sideways by the sum of its left and right ellipsis paddings,
 * while reserving no leading margin.
 */
package ui.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.text.QuerySerializer

/**
 * Moves the last line by its ellipsis paddings when that line is ellipsized.
 */
internal class EllipsisIndentSpan : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int = 0

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Without a layout or paint nothing can be measured, so nothing is shifted.
        val l = layout ?: return
        val p = paint ?: return
        val line = l.getLineForOffset(start)

        // Only the layout's final line moves, and only when the layout reports ellipsized
        // characters on it.
        if (line == l.lineCount - 1 && l.getEllipsisCount(line) > 0) {
            val left = QuerySerializer.ellipsisLeftPadding(l, line, p)
            val indent = left + QuerySerializer.ellipsisRightPadding(l, line, p)

            if (indent != 0f) canvas!!.translate(indent, 0f)
        }
    }
}
