/*
 * An ImageView that acts as a two-state toggle: each click flips the state, swaps the image
 * between the checked and unchecked drawables, and reports the new state to the toggle listener,
 * while setCheckedState changes state and image without telling anyone. The checked field is the
 * only state, and changing either drawable re-applies it so the shown image stays in step with it.
 */
package com.daltetia.android.uicomponent.togglebutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import checkable.CheckableView
import com.daltetia.android.R
import toggle.OnToggleListener

/**
 * A toggle button like [ToggleButton] where we can **silently** check/uncheck via [setCheckedState].
 */
class SilentlyCheckableToggleButton(
    context: Context,
    attrs: AttributeSet?
) : ImageView(context, attrs), CheckableView, View.OnClickListener {

    private var checked = false
    private var toggleListener: OnToggleListener? = null

    var checkedDrawableRes = R.drawable.ic_favourite_22_22_filled
        set(value) {
            field = value
            setCheckedState(checked)
        }

    var uncheckedDrawableRes = R.drawable.ic_favourite_22_22_unfilled
        set(value) {
            field = value
            setCheckedState(checked)
        }

    /**
     * Starts on the unchecked image to match the checked field's default of false.
     */
    init {
        setImageResource(uncheckedDrawableRes)
        setOnClickListener(this)
    }

    override fun isChecked(): Boolean = checked

    /**
     * State and image are updated before the listener is called, so a listener that reads
     * isChecked already sees the new value.
     */
    override fun setChecked(checked: Boolean) {
        setCheckedState(checked)
        getOnToggleListener()?.onToggle(this, checked)
    }

    override fun toggle(): Unit = setChecked(!checked)

    /**
     * The silent path: no listener call is made here, only the field and image change.
     */
    override fun setCheckedState(value: Boolean) {
        this.checked = value
        if (value) {
            setImageResource(checkedDrawableRes)
        } else {
            setImageResource(uncheckedDrawableRes)
        }
    }

    override val viewId: Int
        get() {
            return id
        }

    override val properties: Any?
        get() {
            return null
        }

    fun getOnToggleListener(): OnToggleListener? = toggleListener

    override fun setOnToggleListener(listener: OnToggleListener?) {
        this.toggleListener = listener
    }

    override fun onClick(v: View?) {
        toggle()
    }
}
