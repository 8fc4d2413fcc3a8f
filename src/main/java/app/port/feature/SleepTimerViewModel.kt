/*
 * Holds the sleep sheet's state: the chosen duration and label, LiveData for the layout state and
 * the remaining time, and a one-shot dismiss event. setupComponents asks the port's sleep timer
 * listener whether a timer already runs. It then sets the matching state and screen type and
 * forwards the remaining-time flow into pickerVisible, where the observer formats it.
 */
package app.port.feature

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.SingleLiveEvent
import androidx.appcompat.widget.u3_2
import app.parcel.ScreenType
import app.wrap.StringResources
import kotlinx.coroutines.launch
import logging.Logger2
import sleeptimer.SleepTimerState
import storage.DetailContract
import ui.Analytics2
import workflow.WorkflowViewModel

class SleepTimerViewModel(
    logger: Logger2,
    appAnalytics: Analytics2,
    stringResources: StringResources
) : WorkflowViewModel(
    logger,
    appAnalytics
), DetailContract {

    /**
     * Set by startTimer when a radio is toggled and read by OnClickListener to start the timer; it
     * stays 0 until a radio is picked.
     */
    var timerDuration = 0
    var displayDuration : String = ""

    override fun populatePageInfo(screen: u3_2) {
        return
    }

    val timerActive: MutableLiveData<SleepTimerState> = MutableLiveData()
    val pickerVisible: MutableLiveData<Long> = MutableLiveData()

    val dismissEvent = SingleLiveEvent<Void?>()



    override fun setupComponents() {
        (masterCommListener as FeaturePort?)?.sleepTimerListener?.let {
            val active = it.hasValue()
            timerActive.value = if (active) {
                SleepTimerState.ACTIVE.also {
                    pageInfo.a = ScreenType.SLEEP_TIMER_ACTIVE
                }
            } else {
                SleepTimerState.PICKER.also {
                    pageInfo.a = ScreenType.SLEEP_TIMER_PICKER
                }
            }
            setScreenReady(true)
            // Collection runs in viewModelScope, so it stops when the view model is cleared.
            // Nothing is collected when the port or its listener is null.
            viewModelScope.launch {
                // Forward the remaining time reported by the sleep timer listener
                it.getTimeRemainingFlow().collect { remaining -> pickerVisible.value = remaining }
            }
        }
    }

    fun startTimer(remaining: Int, display : String) {
        timerDuration = remaining
        displayDuration = display
    }

    fun onCleared2() {
        return
    }

}
