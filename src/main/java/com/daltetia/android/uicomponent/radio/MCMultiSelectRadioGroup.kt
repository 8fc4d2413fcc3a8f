/*
 * Hosts caller-supplied views in an inner linear container and tracks which Checkable children are
 * checked. setChildren must run first, because it registers this group as each Checkable's toggle
 * listener. It also seeds the selection from children that start checked. Each later toggle
 * updates the selection set and forwards the toggled view to onRadioSelectedListener along with
 * the selection.
 */
package com.daltetia.android.uicomponent.radio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import selection.Checkable
import app.databinding.LinearContainerBinding as LayoutRadioGroupBinding
import selection.OnRadioSelectedListener
import logging.LoggerHolder
import listeners.OnToggleListener

class MCMultiSelectRadioGroup(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    OnToggleListener {

    var onRadioSelectedListener: OnRadioSelectedListener? = null
    private val tag = "MCMultiSelectRadioGroup"

    val binding: LayoutRadioGroupBinding =
        LayoutRadioGroupBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Keeps selected views in the order they were added, with children already checked at setup in
     * child order. Adding a view that is already present changes nothing.
     */
    private val selectedViews: LinkedHashSet<Any> = LinkedHashSet()

    fun setChildren(orientation: Int, @DimenRes topMargin: Int, children: List<View>) {
        binding.container.removeAllViews()
        // Resetting here means the selection only ever reflects the current set of children.
        selectedViews.clear()

        binding.container.orientation = orientation

        //create child Views
        children.forEach { view ->
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // topMargin is a dimension resource id, converted to pixels separately for each child.
            params.topMargin = resources.getDimensionPixelSize(topMargin)
            view.layoutParams = params
            view.id = generateViewId()
            if (orientation == HORIZONTAL) {
                // Weight 1 on every child makes them share leftover horizontal space equally.
                params.weight = 1f
            }

            binding.container.addView(view)
            LoggerHolder.logger?.log(tag, "child added - height: ${view.height}")
            if (view is Checkable) {
                view.onToggleListener = this

                // Pre-checked children join the selection silently, without triggering the
                // listener.
                if (view.isChecked) {
                    selectedViews.add(view)
                }
            }
        }

        LoggerHolder.logger
            ?.log(tag, "total children count: ${binding.container.childCount}")

        invalidate()
    }

    /**
     * Example: checking A, then B, calls onSelected(B, {A, B}). Unchecking A then calls
     * onUnselected(A, {B}). The listener always receives this same live set, and views that are
     * not Checkable are ignored.
     */
    override fun onCheckedChanged(view: View, isChecked: Boolean) {
        if (view is Checkable) {
            if (isChecked) {
                selectedViews.add(view)
                onRadioSelectedListener?.onSelected(view, selectedViews)
            } else {
                selectedViews.remove(view)
                onRadioSelectedListener?.onUnselected(view, selectedViews)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
