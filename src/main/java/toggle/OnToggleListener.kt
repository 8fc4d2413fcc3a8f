package toggle

import android.view.View

/**
 * Told when a checkable view changes state through a click or setChecked; a silent state change
 * (setCheckedState and the like) does not call it.
 */
fun interface OnToggleListener {
    fun onToggle(view: View, checked: Boolean)
}
