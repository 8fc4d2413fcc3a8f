/*
 * Wraps an inflated card layout holding an image, a progress bar and icon views, and exposes small
 * setters that toggle or fill those views. Subclasses change the card by overriding dimension and
 * drawable ids. The lock drawable is read once, while the base init runs.
 */
package com.daltetia.android.uicomponent.imageview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ProgressCardBinding
import com.daltetia.android.R

open class ImageWithIconsAndTextOverlayLayout constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    lateinit var binding: ProgressCardBinding

    val imageView: ImageView

    open val layoutWidth: Int
        get() = 0
    open val layoutHeight: Int
        get() = 0
    open val lockIcon: Int
        get() = R.drawable.ic_lock_white_14_18

    /**
     * Runs before subclass initialisers, so an override of lockIcon must not depend on subclass
     * state; the shown overrides return constants, which is why their drawables are the ones used.
     */
    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_image_with_icons_text_progress_overlay,
            this,
            true
        )
        binding.shareIcon.setImageResource(lockIcon)
        imageView = binding.image
    }

    fun setOverlayVisible(setCardVisible: Boolean) {
        if (setCardVisible) {
            binding.buttonContainer.visibility = VISIBLE
            binding.curvedSeparator.visibility = VISIBLE
        } else {
            binding.buttonContainer.visibility = GONE
            binding.curvedSeparator.visibility = GONE
        }
    }

    fun setCornerRadius(cornerDimension: Int) {
        // Takes a dimension resource id and resolves it to pixels for the card's corner radius.
        binding.cardContainer.radius = resources.getDimension(cornerDimension)
    }

    fun setProgressPercentage(progressPercentage: Int) {
        binding.progressBar.progress = progressPercentage
    }

    fun setProgressVisibility(visibility: Boolean) {
        binding.progressBar.visibility = if (visibility) VISIBLE else GONE
    }

    fun setWatched(isPlaying: Boolean) {
        binding.joinIcon.visibility = if (isPlaying) VISIBLE else GONE
    }
}
