package app.dialog

import android.view.View
import app.base.BaseFragment
import app.notification.ProfileNotificationViewModel
import app.ui.radio.CircularTextRadio
import selection.OnRadioSelectedListener

/**
 * The screen whose layouts a KeyboardVisibilityListener switches as the soft keyboard opens or
 * closes. [kind] says what [owner] is: a fragment (DevConsole 0, Login 1, LoginManualCode 2,
 * FirstName 3, PersonalInfo 4, SignUpEntry 7) or, for kinds 5 and 6, the form binding itself.
 *
 * Set on the notification settings' day radios (owner: that screen), it passes the days now
 * selected to the screen's model each time one is checked or unchecked.
 */
class DialogCallback(val owner: Any, val kind: Int) : OnRadioSelectedListener {

    override fun onSelected(view: View, selected: Set<Any>) = updateDays(selected)

    override fun onUnselected(view: View, selected: Set<Any>) = updateDays(selected)

    private fun updateDays(selected: Set<Any>) {
        val viewModel = (owner as BaseFragment<*, *>).getViewModel() as ProfileNotificationViewModel
        viewModel.updateDays(ArrayList(selected.mapNotNull { (it as? CircularTextRadio)?.data }))
    }
}
