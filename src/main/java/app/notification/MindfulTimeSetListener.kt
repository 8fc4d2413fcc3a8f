/*
 * Applies a time chosen in a picker to the notification settings held by the fragment's view
 * model. It logs the hour and minute, then replaces the settings value with a copy that carries
 * the new time.
 */
package app.notification

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.format.AnalyticsHelper

internal class MindfulTimeSetListener(private val fragment: ProfileNotificationFragment) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        fragment.apply {
            (viewModel as ProfileNotificationViewModel).apply {
                logger.log(TAG, "onTimeSet - hours: $hourOfDay; minutes: $minute")
                // Without a settings value the chosen time is dropped.
                settings.value?.let {
                    settings.value = it.copy(time = AnalyticsHelper.parseTime("$hourOfDay:$minute:00"))
                }
            }
        }
    }

    companion object {
        const val TAG = "MindfulTimeSetListener"
    }
}
