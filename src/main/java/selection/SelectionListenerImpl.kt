package selection

import android.view.View
import app.ui.radio.OnboardingSelectionRadio
import listeners.PageListener
import onboarding.content.PreferredContentFragment

/**
 * Hands the picks of a multi-select option list to the screen [owner]; [mode] 1 is the preferred
 * content screen, whose view model records each option (by its name) as picked or not.
 */
class SelectionListenerImpl(val owner: PageListener, val mode: Int) : OnRadioSelectedListener {

    override fun onSelected(view: View, selected: Set<Any>) = update(view, true)

    override fun onUnselected(view: View, selected: Set<Any>) = update(view, false)

    private fun update(view: View, checked: Boolean) {
        val option = (view as? OnboardingSelectionRadio)?.option ?: return
        (owner as PreferredContentFragment).viewModel.updateSelection(option.name, checked)
    }
}
