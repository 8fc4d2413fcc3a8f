package listeners

import android.view.View

/**
 * Told when a checkable option changes state through a click or setChecked; a group listens to
 * its options with it.
 */
fun interface OnToggleListener {
    fun onCheckedChanged(view: View, isChecked: Boolean)
}
