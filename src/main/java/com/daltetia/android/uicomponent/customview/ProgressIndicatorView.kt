/*
 * Horizontal row of dot images that shows progress through a sequence. setIndicatorCount rebuilds
 * the dots and highlights the first one. highlightPosition then recolors them for a position,
 * marking either just that dot or every dot up to it.
 */
package com.daltetia.android.uicomponent.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.daltetia.android.R
import app.databinding.SingleImageBinding
import f4.b_2
import androidx.core.content.ContextCompat as h_2

class ProgressIndicatorView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
    }

    var highlightOnlyCurrent = false

    /**
     * Both colors are resource ids, not color values, and are resolved with ContextCompat.getColor
     * on each highlight.
     */
    var highlightedColor: Int = R.color.colorWhite

    var defaultColor: Int = R.color.colorWhiteAlpha50

    fun setIndicatorCount(count: Int) {
        // A count of zero or less leaves the current dots untouched.
        if (count > 0) {
            removeAllViews()
            (0 until count).forEach { _ ->
                b_2.c<SingleImageBinding>(
                    null,
                    LayoutInflater.from(context),
                    false,
                    R.layout.item_progress_indicator_image
                ).run {
                    image.setImageResource(R.drawable.ic_circular_indicator_white)
                    gravity = Gravity.CENTER_VERTICAL
                    addView(U)
                }
            }
            highlightPosition(0)
        }
    }

    fun highlightPosition(position: Int) {
        // A position at or past childCount changes nothing, and a negative position paints every
        // dot in defaultColor. With 4 dots and position 2, cumulative mode highlights dots 0–2 and
        // leaves dot 3 in the default color, while highlightOnlyCurrent highlights only dot 2.
        if (position < childCount) {
            (0 until childCount).forEach { pos ->
                val imageView = getChildAt(pos) as? ImageView
                if (highlightOnlyCurrent) {
                    if (pos == position) {
                        imageView?.setColorFilter(h_2.getColor(context, highlightedColor))
                    } else {
                        imageView?.setColorFilter(h_2.getColor(context, defaultColor))
                    }
                } else {
                    if (pos <= position) {
                        imageView?.setColorFilter(h_2.getColor(context, highlightedColor))
                    } else if (pos > position) {
                        imageView?.setColorFilter(h_2.getColor(context, defaultColor))
                    }
                }
            }
        }
    }
}
