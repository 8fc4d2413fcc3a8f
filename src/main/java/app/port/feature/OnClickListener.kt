/*
 * Handles the sleep sheet's action button. Type 0 starts the sleep timer with the duration and
 * label stored in the view model, and any other type finishes it. Both then fire the dismiss
 * event.
 */
package app.port.feature

import android.view.View

class OnClickListener internal constructor(

    private val fragment: SleepTimerBottomSheet, private val type: Int

) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val viewModel = fragment.viewModel
                (viewModel.masterCommListener as FeaturePort?)?.sleepTimerListener?.startSleepTimer(
                    durationMillis = viewModel.timerDuration.toLong(), displayDuration = viewModel.displayDuration
                )

                // Any emission closes the sheet, because the observer registered for dismissEvent
                // ignores the value and calls dismiss.
                viewModel.dismissEvent.value = null
            }
            else -> {
                val viewModel = fragment.viewModel
                (viewModel.masterCommListener as FeaturePort?)?.sleepTimerListener?.finishSleepTimer()
                viewModel.dismissEvent.value = null
            }
        }

    }
}
