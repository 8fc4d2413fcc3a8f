package selection

import android.view.View

/**
 * Told when an option of a multi-select group is checked or unchecked, with every option checked
 * after the change (in the order they were checked).
 */
interface OnRadioSelectedListener {
    fun onSelected(view: View, selected: Set<Any>)
    fun onUnselected(view: View, selected: Set<Any>)
}
