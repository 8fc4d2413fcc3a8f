/*
 * Lays out a horizontal row of overlapping circular avatars, one CircularImageLayout per image
 * URL. Assigning childImages rebuilds the row and copies the current gravity, border and radius
 * onto the new children. Changing radius or border later restyles the children already present.
 */
package com.daltetia.android.uicomponent.imageview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.LinearBindingBase
import com.daltetia.android.R
import imageloader.loadImage
import com.bumptech.glide.Priority as ImagePriority

class MultipleCircularImagesLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    lateinit var binding: LinearBindingBase

    var childImages: List<String> = emptyList()
        set(value) {
            field = value
            // Old children are dropped first, so repeated assignment never stacks rows; an empty
            // list leaves the container empty.
            binding.container.removeAllViews()

            // This is where containerGravity reaches the container; its own setter only
            // invalidates.
            binding.container.gravity = containerGravity

            var previousImageLayout: CircularImageLayout? = null
            value.forEach { imageUrl ->
                val layoutParams = LinearLayout.LayoutParams(
                    /* width = */ LinearLayout.LayoutParams.WRAP_CONTENT,
                    /* height = */ LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Every image after the first gets a negative start margin of the space_2x size so
                // it overlaps its neighbour; with three URLs, the second and third each shift back
                // by that amount.
                if (previousImageLayout != null) {
                    layoutParams.setMarginStart(-resources.getDimensionPixelSize(R.dimen.space_2x))
                }
                val imageLayout = CircularImageLayout(context).apply {
                    id = generateViewId()
                    border = this@MultipleCircularImagesLayout.border
                    radius = this@MultipleCircularImagesLayout.radius
                    setLayoutParams(layoutParams)
                }
                binding.container.addView(imageLayout)
                loadImage(imageUrl, imageLayout.binding.imageCardView, priority = ImagePriority.NORMAL)
                previousImageLayout = imageLayout
            }
            invalidate()
        }

    var containerGravity: Int = Gravity.START
        set(value) {
            field = value
            invalidate()
        }

    var radius: Int = R.dimen.dp_50
        set(value) {
            field = value
            applyCircularStyle(radius = value)
        }

    var border: Int = R.dimen.space_0_2x
        set(value) {
            field = value
            applyCircularStyle(border = value)
        }

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_multiple_circular_images, this, true)
        binding.container.orientation = HORIZONTAL
    }

    /**
     * Only the non-null argument is applied, so changing the radius keeps each child's border and
     * vice versa; children that are not CircularImageLayout are skipped.
     */
    private fun applyCircularStyle(radius: Int? = null, border: Int? = null) {
        (0..binding.container.childCount).forEach {
            when (val childImage = binding.container.getChildAt(it)) {
                is CircularImageLayout -> {
                    radius?.let { childImage.radius = it }
                    border?.let { childImage.border = it }
                }
            }
        }
    }
}
