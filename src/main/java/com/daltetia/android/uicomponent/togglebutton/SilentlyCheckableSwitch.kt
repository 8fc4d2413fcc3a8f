package com.daltetia.android.uicomponent.togglebutton

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

/**
 * A SwitchCompat with methods [setCheckedSilently] and [setCheckedWithTag].
 */
class SilentlyCheckableSwitch(
    context: Context,
    attrs: AttributeSet?
) : SwitchCompat(context, attrs) {

    /**
     * Copy of the listener set through setOnCheckedChangeListener, so setCheckedSilently can
     * reattach it afterwards.
     */
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * The regular [setChecked] triggers the on checked changed listener.
     */
    fun setCheckedSilently(checked: Boolean) {
        // Detaching first stops the isChecked change below from firing a callback. The listener is
        // reattached through super so the saved copy stays as it is.
        super.setOnCheckedChangeListener(null)
        isChecked = checked
        super.setOnCheckedChangeListener(checkedChangeListener)
    }

    /**
     * Set the tag and then triggers the checked change listener only if the check state changes.
     */
    fun setCheckedWithTag(checked: Boolean) {
        // When the state is unchanged no change event would fire, so the tag is not set and cannot
        // linger until a later consumeTag.
        if (isChecked == checked) return

        tag = true
        isChecked = checked
    }

    /**
     * Reset the tag and consume it's value. Returning true if it was set.
     */
    fun consumeTag(): Boolean =
        (tag != null)
            .also { if (it) tag = null }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.checkedChangeListener = listener
        super.setOnCheckedChangeListener(listener)
    }
}
