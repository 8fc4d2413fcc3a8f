/*
 * A single-choice group of checkable options held in binding.container. populateChildren adds the
 * options, makes this group each Checkable's onToggleListener, and remembers a pre-checked option.
 * Toggles then return through onCheckedChanged, which keeps checkedView on the checked option,
 * redraws the others as unchecked and notifies onRadioSelectedListener. setSelectedTheme and
 * setCheckedItem select an option from code by matching each child's ItemTag value. onThemeUpdated
 * passes a theme to the children.
 */
package com.daltetia.android.uicomponent.radio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import bindings.BindingInflater
import app.ui.radio.EventCallback
import app.feed.ItemTag
import com.daltetia.android.R
import app.databinding.LinearContainerBinding
import listeners.OnToggleListener
import listeners.ThemeAware
import logging.LoggerHolder
import selection.Checkable
import thememodes.ThemeType
import app.theme2.Theme

class MCRadioGroup constructor(context: Context, mindfulMoments : AttributeSet?) :
        LinearLayout(context, mindfulMoments), OnToggleListener {


    /**
     * Applies the theme only to ThemeAware children, always with ThemeType.SYSTEM; other children
     * are skipped.
     */
    fun onThemeUpdated(theme: Theme) {
        LoggerHolder.logger?.d(tag, "onThemeUpdated: $theme")
        (binding.container.children.asSequence().filter { it is ThemeAware }).forEach {
            (it as ThemeAware).applyTheme(theme, ThemeType.SYSTEM)
        }
    }

    /**
     * Shows the option whose [ItemTag] holds [themeType] as checked and the others as unchecked, without
     * telling [onRadioSelectedListener]; nothing changes when no option carries that tag.
     */
    fun setSelectedTheme(themeType: ThemeType) {
        // The first child whose tag value equals the argument wins. A match that is not Checkable
        // also returns with no change.
        val selected = binding.container.children.firstOrNull { (it.tag as? ItemTag)?.value == themeType } as? Checkable ?: return
        binding.container.children.forEach { (it as? Checkable)?.updateAppearance(it === selected) }
        checkedView = selected
    }

    /**
     * Shows the option whose [ItemTag] holds [item] as checked and the others as unchecked; [notify]
     * also tells [onRadioSelectedListener]. Nothing changes when no option carries that value.
     */
    fun setCheckedItem(item: Any, notify: Boolean) {
        val selected = binding.container.children.firstOrNull { (it.tag as? ItemTag)?.value == item } as? Checkable ?: return
        binding.container.children.forEach { (it as? Checkable)?.updateAppearance(it === selected) }
        checkedView = selected
        if (notify) onRadioSelectedListener?.onEvent(selected)
    }

    private val tag = MCRadioGroup::class.java.simpleName
    private val binding: LinearContainerBinding =
            BindingInflater.inflate(this, LayoutInflater.from(context), true, R.layout.layout_radio_group)

    // Notified with the newly checked item.
    var onRadioSelectedListener: EventCallback? = null

    /** Sets [onRadioSelectedListener] (the form the list rows call). */
    @JvmName("setRadioSelectedListener")
    fun setOnRadioSelectedListener(listener: EventCallback?) {
        onRadioSelectedListener = listener
    }
    /**
     * The option last recorded as checked. It is null after populateChildren until a checked child
     * is added or one is selected.
     */
    var checkedView: Checkable? = null

    override fun onCheckedChanged(v: View, isChecked: Boolean) {
        // On a check, the child with the sender's id becomes checkedView and every other Checkable
        // child is redrawn as unchecked, since !isChecked is false here. Matching by id relies on
        // populateChildren giving each child a unique generated id.
        if (isChecked) {
            val childCount = binding.container.childCount
            for (i in 0 until childCount) {
                val childAt = binding.container.getChildAt(i)
                val viewToClean = childAt as? Checkable
                if ((childAt != null) && (v.id == childAt.id)){
                    checkedView = v as? Checkable
                } else {
                    viewToClean?.updateAppearance(!isChecked)
                }
            }
            // The listener is told once, after all the children are redrawn.
            checkedView?.let{ onRadioSelectedListener?.onEvent(it)}
        }else{

            // Unchecking the current option redraws it with updateAppearance(true), so a click
            // cannot clear the group's selection. Unchecks of other options are ignored.
            if ((v as? Checkable)?.getViewId() == checkedView?.getViewId()){
                checkedView?.updateAppearance(!isChecked)
            }
        }

    }


    /**
     * itemMargin is a dimension resource id, resolved to pixels per child. If several children
     * arrive checked, the last one becomes checkedView.
     */
    fun populateChildren(
            orientation: Int = LinearLayout.VERTICAL,
            itemMargin: Int = R.dimen.space_1x,
            children: List<View>
    ) {
        binding.container.removeAllViews()
        checkedView = null

        val currOrt = binding.container.orientation
        binding.container.orientation = orientation
        children.forEach { view ->
            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // A vertical list spaces items with a top margin; a horizontal one uses an end margin.
            if (orientation == LinearLayout.VERTICAL){
                params.topMargin = resources.getDimensionPixelSize(itemMargin)
            }else{
                params.marginEnd = resources.getDimensionPixelSize(itemMargin)

            }
            view.layoutParams = params
            // Each view gets a generated id, which onCheckedChanged matches by.
            view.id = View.generateViewId()
            binding.container.addView(view)
            LoggerHolder.logger?.d(tag, "child added - height: ${view.height}")
            (view as? Checkable)?.let{
                it.onToggleListener = this
                if (it.isChecked()){
                    checkedView = it
                }
            }
        }
        LoggerHolder.logger?.d(tag, "total children count: ${binding.container.childCount}")
        invalidate()
    }


}
