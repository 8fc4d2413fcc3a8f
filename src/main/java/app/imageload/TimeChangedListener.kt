/*
 * A time picker listener that logs each change and forwards it to a MindfulTimeSetListener with
 * the minute value multiplied by 15.
 */
package app.imageload

import android.widget.TimePicker
import app.notification.MindfulTimeSetListener
import logging.LoggerHolder as Logging

internal class TimeChangedListener(
    private val onTimeSetListener: MindfulTimeSetListener
): TimePicker.OnTimeChangedListener {
    override fun onTimeChanged(view: TimePicker?, hourOfDay: Int, minute: Int) {
        Logging.logger?.log("TimePickerDialogUtils", "onTimeSet - hours: $hourOfDay; minutes: ${minute}")
        // The picker's minute is passed on as a multiple of 15; for example, a picker minute of 2
        // is sent as 30.
        onTimeSetListener.onTimeSet(view, hourOfDay, minute * 15)
    }
}
