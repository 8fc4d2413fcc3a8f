/*
 * Draws a row of three streak icons with a number title, hidden until a non-null count arrives.
 * Construction calls setupView, which inflates the layout and assigns every lateinit view field.
 * setCount then reads those fields, so an override of setupView must assign all of them. setCount
 * reveals or hides the root, and opaque icons mark the streak length up to three.
 */
package com.daltetia.android.uicomponent.imageview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.IconRowBinding

open class StreakLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    lateinit var title: TextView
    lateinit var streakOne: ImageView
    lateinit var streakTwo: ImageView
    lateinit var streakThree: ImageView
    lateinit var root: View

    /**
     * This runs during superclass construction, so a subclass's setupView override executes before
     * that subclass's own property initializers.
     */
    init {
        setupView(context)
    }

    open fun setupView(context: Context) {
        val binding = IconRowBinding.inflate(LayoutInflater.from(context), this, true)

        title = binding.icon
        streakOne = binding.first
        streakTwo = binding.second
        streakThree = binding.third
        root = binding.root
        root.visibility = View.GONE
    }

    /**
     * Example: count 2 makes icons one and two opaque, dims icon three, and shows "2". Count 5
     * makes all three opaque and shows "5". Count 0 dims all three and shows "0". Null hides the
     * whole row.
     */
    open fun setCount(count: Int?) {
        if (count != null) {
            root.visibility = View.VISIBLE

            // Icons up to the current streak are fully opaque, the rest are dimmed
            if (count <= 0) {
                streakOne.alpha = 0.2f
                streakTwo.alpha = 0.2f
                streakThree.alpha = 0.2f
            } else if (count == 1) {
                streakOne.alpha = 1f
                streakTwo.alpha = 0.2f
                streakThree.alpha = 0.2f
            } else if (count == 2) {
                streakOne.alpha = 1f
                streakTwo.alpha = 1f
                streakThree.alpha = 0.2f
            } else if (count >= 3) {
                streakOne.alpha = 1f
                streakTwo.alpha = 1f
                streakThree.alpha = 1f
            }

            // A negative count still shows the row with all icons dimmed, but leaves the title
            // blank.
            title.text = if (count < 0) "" else count.toString()
        } else {
            root.visibility = View.GONE
        }

        invalidate()
    }
}
