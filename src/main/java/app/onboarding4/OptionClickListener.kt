/*
 * Handles clicks on the select-time screen, with index choosing the action. 0 navigates back,
 * while 1, 2 and any other value report morning, afternoon or evening, each only when its radio
 * option is checked.
 */
package app.onboarding4

import android.view.View
import app.home.MainViewModel
import app.enums.TimeOfDay

class OptionClickListener (val owner: SelectTimeFragment, val index: Int = 0): View.OnClickListener {

    override fun onClick(view: View) {
        when(index) {
            0 -> {
                (owner.viewModel.masterCommListener as MainViewModel?)?.navigateBack()
            }
            1 -> {
                // The pairing of index to option must match SelectTimeFragment, where optionThree
                // gets 1 and optionOne gets 3.
                if (owner.binding.optionThree.isChecked) {
                    owner.viewModel.onTimeOfDaySelected(TimeOfDay.MORNING)
                }
            }
            2 -> {
                if (owner.binding.optionTwo.isChecked) {
                    owner.viewModel.onTimeOfDaySelected(TimeOfDay.AFTERNOON)
                }
            }
            else -> {
                if (owner.binding.optionOne.isChecked) {
                    owner.viewModel.onTimeOfDaySelected(TimeOfDay.EVENING)
                }
            }
        }
    }
}
