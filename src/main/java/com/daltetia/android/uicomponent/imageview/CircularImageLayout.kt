/*
 * Shows one image inside a bordered card inflated from a layout, sized as a square of the radius
 * dimension plus the border width. Its properties hold resource ids rather than pixels, and each
 * setter resolves them and pushes the result onto the card. The default values stay unapplied
 * until a setter runs. Either constructor inflates the binding, which every setter needs first.
 */
package com.daltetia.android.uicomponent.imageview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import app.databinding.AvatarBinding
import com.daltetia.android.R

class CircularImageLayout : ConstraintLayout {

    lateinit var binding: AvatarBinding

    var background: Int = R.drawable.drawable_circular_image_background
        set(value) {
            field = value
            binding.imageCardView.setBackgroundResource(value)
        }

    /**
     * Resource id of a dimension; with a radius resolving to 50 px and a 2 px border, the card
     * becomes 52 by 52 px.
     */
    var radius: Int = R.dimen.dp_50
        set(value) {
            field = value
            val border = resources.getDimensionPixelSize(border)
            binding.imageCardView.setBorderWidth(border)
            updateImageSize(resources.getDimensionPixelSize(value) + border)
        }

    var border: Int = R.dimen.space_0_2x
        set(value) {
            field = value
            val border = resources.getDimensionPixelSize(value)
            binding.imageCardView.setBorderWidth(border)
            updateImageSize(resources.getDimensionPixelSize(radius) + border)
        }

    /**
     * The size is in pixels and is applied to both width and height, keeping the card square.
     */
    fun updateImageSize(size: Int) {
        binding.imageCardView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            width = size
        }
        binding.imageCardView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            height = size
        }
        invalidate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_circular_image_with_border, this, true)
    }

    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_circular_image_with_border, this, true)
    }
}
