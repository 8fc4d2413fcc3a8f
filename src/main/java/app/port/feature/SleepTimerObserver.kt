/*
 * One observer class serves three LiveData streams of the sleep sheet, and the type index chooses
 * the behavior. Index 0 swaps the sheet between the picker layout and the active-timer layout and
 * rewires the action button. Index 1 dismisses the sheet. Any other index turns a remaining time,
 * treated as milliseconds, into a time-left text. Values arrive as Any? and are cast to the type
 * each stream carries, so each index must be paired with its matching stream, as
 * SleepTimerBottomSheet does.
 */
package app.port.feature

import androidx.core.view.isVisible
import com.daltetia.android.R
import sleeptimer.SleepTimerState
import sleeptimer.SleepTimerState as SleepTimerUiState

class SleepTimerObserver internal constructor(

    private val fragment: SleepTimerBottomSheet, private val type: Int

) : (Any?) -> Unit {
    override fun invoke(timerActive: Any?) {
        when (type) {
            0 -> {
                (timerActive as SleepTimerUiState?)?.apply {
                    if (this == SleepTimerState.ACTIVE) {
                        fragment.binding?.apply {
                            descriptionText.isVisible = true
                            countdownText.setText(R.string.sleep_timer_started_title)
                            titleText.setText(R.string.sleep_timer_started_desc)
                            sleepTimerOptions.root.isVisible = false
                            actionButton.setText(R.string.sleep_timer_cancel)
                            // The button now finishes the running timer; each state change
                            // replaces the previous click listener.
                            actionButton.setOnClickListener(OnClickListener(fragment, 1))
                        }
                    } else if (this == SleepTimerState.PICKER) {
                        fragment.binding?.apply {
                            descriptionText.isVisible = false
                            countdownText.setText(R.string.sleep_timer_not_started_title)
                            titleText.setText(R.string.sleep_timer_not_started_desc)
                            sleepTimerOptions.root.isVisible = true
                            actionButton.setText(R.string.start)
                            // The button now starts a timer with the duration picked through the
                            // radios.
                            actionButton.setOnClickListener(OnClickListener(fragment, 0))
                        }
                    }
                }
            }
            1 -> {
                // The event value is ignored, so any emission closes the sheet.
                fragment.dismiss()
            }
            else -> {
                // A null remaining time leaves the text unchanged.
                val l = timerActive as Long?
                if (l == null) return else {
                    fragment.activity?.resources?.let { resources ->
                        fragment.binding?.apply {
                            descriptionText?.let {
                                // Converts to whole seconds. For example, 5,430,000 ms gives 5430
                                // s, which yields 30 minutes (90 % 60) and 1 hour, so the text
                                // reads one hour.
                                var tempTime = l / 1000
                                val minutes = (tempTime / 60) % 60
                                // Hours wrap at 24, so 90000 s gives 25 % 24 = 1 hour.
                                val hours = (tempTime / 3600) % 24
                                // Only the largest nonzero unit is shown: hours, else minutes,
                                // else seconds. For example, 90 s has minutes 1 and shows one
                                // minute, dropping the remaining 30 s.
                                val display = when {
                                    hours > 0 -> {
                                        when (hours) {
                                            1L -> {
                                                resources.getString(R.string.one_hour)

                                            }
                                            else -> {
                                                resources.getString(
                                                    R.string.hours_stub, hours.toString()
                                                )
                                            }
                                        }
                                    }
                                    minutes > 0 -> {
                                        when (minutes) {
                                            1L -> {
                                                resources.getString(R.string.one_minute)
                                            }
                                            else -> {
                                                resources.getString(
                                                    R.string.minutes_stub, minutes.toString()
                                                )
                                            }
                                        }

                                    }
                                    else -> {
                                        // When hours and minutes are both zero, the raw second
                                        // count is shown. A value of 1 uses the singular string,
                                        // and 0 or any other value uses seconds_stub.
                                        when (tempTime) {
                                            1L -> {
                                                resources.getString(R.string.one_second)
                                            }
                                            else -> {
                                                resources.getString(
                                                    R.string.seconds_stub, tempTime.toString()
                                                )
                                            }
                                        }
                                    }

                                }
                                // The chosen unit text is wrapped in time_left_stub and written to
                                // descriptionText.
                                it.text = resources.getString(
                                    R.string.time_left_stub, display
                                )
                            }
                        }
                    }

                }
            }
        }
    }
}
