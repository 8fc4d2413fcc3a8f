/*
 * Shows a larger streak row with a caption that reads as singular or plural days. Its setupView
 * override inflates its own layout and fills the inherited views plus the caption. Unlike the base
 * class, it does not hide the root during setup.
 */
package com.daltetia.android.uicomponent.imageview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.daltetia.android.R
import databinding.LayoutStreakLargeBinding

class StreakLargeLayout(context: Context, attrs: AttributeSet?) :
    StreakLayout(context, attrs) {

    private lateinit var days: TextView

    override fun setupView(context: Context) {
        val binding = LayoutStreakLargeBinding.inflate(LayoutInflater.from(context), this, true)

        title = binding.title
        streakOne = binding.image1
        streakTwo = binding.image2
        streakThree = binding.image3
        root = binding.root
        days = binding.caption
    }

    override fun setCount(count: Int?) {
        super.setCount(count)

        // A null, zero or negative count fails the equality test and gets the plural string. Only
        // exactly 1 gets the singular one. A null count also makes the base call hide the root.
        days.text = resources.getString(if (count != 1) R.string.days else R.string.day)
    }
}
