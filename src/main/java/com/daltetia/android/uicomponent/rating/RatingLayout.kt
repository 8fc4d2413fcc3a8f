/*
 * Draws a five-star rating row inside a ConstraintLayout and lets the user pick a rating by
 * tapping a star. The star views come from an inflated binding that is rebuilt whenever either
 * star drawable changes. Each rebuild shows all stars unfilled and clickable. setRating fills
 * stars through a chain of fill methods that first clears all five and then fills upward, so the
 * drawables must be set before the rating. Taps go to RatingClickListener with the star's
 * zero-based index.
 */
package com.daltetia.android.uicomponent.rating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.StarRatingBaseBinding
import com.daltetia.android.R
import f4.b_2
import f4.e_2
import rating2.OnRatingSelectedListener
import rating2.RatingClickListener

class RatingLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    internal var starFilledRes: Int = R.drawable.ic_star_filled_31_29
    private var starUnFilledRes: Int = R.drawable.ic_star_unfilled_31_29
    var onRatingSelectedListener: OnRatingSelectedListener? = null

    companion object {
        const val NO_STARS = 0
    }

    /**
     * Assigned by inflateBinding, which init runs, so it is set before any public method reads it.
     */
    internal lateinit var binding: StarRatingBaseBinding

    init {
        inflateBinding()
    }

    fun setBackgroundResource(backgroundRes: Int?) {
        // A null resource falls back to NO_STARS, which is 0, and View.setBackgroundResource(0)
        // removes the background.
        val bgRes = backgroundRes?.let { backgroundRes } ?: NO_STARS
        binding.U.setBackgroundResource(bgRes)
    }

    /**
     * Ratings 1 to 5 fill that many stars from the left, and any other value, NO_STARS included,
     * leaves the stars as they are. For example, 5 fills four stars through the chain and then
     * fiveStar.
     */
    fun setRating(rating: Int) {
        when (rating) {
            1 -> fillStarsUpTo1()
            2 -> fillStarsUpTo2()
            3 -> fillStarsUpTo3()
            4 -> fillStarsUpTo4()
            5 -> {
                fillStarsUpTo4()
                binding.fiveStar.setImageResource(starFilledRes)
            }
        }
    }

    /**
     * Re-inflates, which resets every star to unfilled, so a rating shown before this call must be
     * set again afterwards.
     */
    fun setStarFilled(res: Int) {
        starFilledRes = res
        inflateBinding()
    }

    fun getStarFilled(): Int {
        return starFilledRes
    }

    /**
     * This resets the stars the same way as setStarFilled, so call setRating again after changing
     * the drawable.
     */
    fun setStarUnFilled(res: Int) {
        this.starUnFilledRes = res
        inflateBinding()
    }

    fun getStarUnFilled(): Int {
        return starUnFilledRes
    }

    /**
     * oneStar through fiveStar get indices 0 through 4.
     */
    fun setViewClickable(isClickable: Boolean) {
        if(isClickable) {
            binding.oneStar.setOnClickListener(RatingClickListener(this, 0))
        } else {
            binding.oneStar.setOnClickListener(null)
        }

        if(isClickable) {
            binding.twoStar.setOnClickListener(RatingClickListener(this, 1))
        } else {
            binding.twoStar.setOnClickListener(null)
        }

        if(isClickable) {
            binding.threeStar.setOnClickListener(RatingClickListener(this, 2))
        } else {
            binding.threeStar.setOnClickListener(null)
        }

        if(isClickable) {
            binding.fourStar.setOnClickListener(RatingClickListener(this, 3))
        } else {
            binding.fourStar.setOnClickListener(null)
        }

        if(isClickable) {
            binding.fiveStar.setOnClickListener(RatingClickListener(this, 4))
        } else {
            binding.fiveStar.setOnClickListener(null)
        }
    }

    private fun showUnfilledStars() {
        binding.oneStar.setImageResource(starUnFilledRes)
        binding.twoStar.setImageResource(starUnFilledRes)
        binding.threeStar.setImageResource(starUnFilledRes)
        binding.fourStar.setImageResource(starUnFilledRes)
        binding.fiveStar.setImageResource(starUnFilledRes)
    }


    private fun inflateBinding() {
        // Clears the old star views so that re-inflating does not leave a second row attached to
        // this layout.
        removeAllViews()
        val inflated: e_2 = b_2.c(this, LayoutInflater.from(context), true, R.layout.layout_rating)
        // The fresh binding replaces the old one, so the unfilled images and click listeners below
        // go on the new views.
        binding = inflated as StarRatingBaseBinding
        showUnfilledStars()
        setViewClickable(true)
    }

    internal fun fillStarsUpTo4() {
        fillStarsUpTo3()
        binding.fourStar.setImageResource(starFilledRes)
    }

    /**
     * Every fill chain ends here. Resetting all five first means a lower rating clears the stars
     * above it. For example, going from 4 to 2 leaves threeStar and fourStar unfilled.
     */
    internal fun fillStarsUpTo1() {
        showUnfilledStars()
        binding.oneStar.setImageResource(starFilledRes)
    }

    internal fun fillStarsUpTo3() {
        fillStarsUpTo2()
        binding.threeStar.setImageResource(starFilledRes)
    }

    internal fun fillStarsUpTo2() {
        fillStarsUpTo1()
        binding.twoStar.setImageResource(starFilledRes)
    }
}
