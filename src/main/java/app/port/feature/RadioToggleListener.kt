/*
 * Reacts to one of the sheet's duration radios being toggled. It highlights that radio and stores
 * a duration, read from an integer resource, together with the radio's label in the view model. It
 * does not start anything. The type index is assigned 0 to 5 in SleepTimerBottomSheet, and it
 * picks which sleep_timer_ integer resource is read; any index above 4 falls to the
 * sleep_timer_480 branch.
 */
package app.port.feature

import android.view.View
import com.daltetia.android.R
import listeners.OnToggleListener

class RadioToggleListener internal constructor(

    private val fragment: SleepTimerBottomSheet, private val displayString: String, private val type: Int

) : OnToggleListener {
    /**
     * isToggled is not checked, so every callback reselects this radio and overwrites the stored
     * duration.
     */
    override fun onCheckedChanged(buttonView: View, isToggled: Boolean) {
        when (type) {
            0 -> {
                // Runs first so that every radio updates its appearance and only the one with this
                // view id looks checked.
                fragment.selectRadio(buttonView.id)
                val viewModel = fragment.viewModel
                // Only records the choice; OnClickListener type 0 reads timerDuration and
                // displayDuration later, when the start button is pressed.
                viewModel.startTimer(
                    fragment.resources.getInteger(R.integer.sleep_timer_15),
                    displayString,
                )
            }
            1 -> {
                fragment.selectRadio(buttonView.id)
                val viewModel = fragment.viewModel
                viewModel.startTimer(
                    fragment.resources.getInteger(R.integer.sleep_timer_30),
                    displayString,
                )
            }
            2 -> {
                fragment.selectRadio(buttonView.id)
                val viewModel = fragment.viewModel
                viewModel.startTimer(
                    fragment.resources.getInteger(R.integer.sleep_timer_60),
                    displayString,
                )
            }
            3 -> {
                fragment.selectRadio(buttonView.id)
                val viewModel = fragment.viewModel
                viewModel.startTimer(
                    fragment.resources.getInteger(R.integer.sleep_timer_120),
                    displayString,
                )
            }
            4 -> {
                fragment.selectRadio(buttonView.id)
                val viewModel = fragment.viewModel
                viewModel.startTimer(
                    fragment.resources.getInteger(R.integer.sleep_timer_180),
                    displayString,
                )
            }
            else -> {
                fragment.selectRadio(buttonView.id)
                val viewModel = fragment.viewModel
                viewModel.startTimer(
                    fragment.resources.getInteger(R.integer.sleep_timer_480),
                    displayString,
                )
            }
        }

    }
}
