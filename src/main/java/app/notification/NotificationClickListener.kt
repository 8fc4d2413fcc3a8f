/*
 * Handles clicks on the notification settings screen, with the action chosen by an integer given
 * at construction. One kind navigates back. One opens a time dialog whose minute wheel moves in
 * quarter hours. The rest save the settings and send two analytics events built from them. Every
 * kind works on the fragment's ProfileNotificationViewModel.
 */
package app.notification

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import android.widget.TimePicker
import app.format.AnalyticsHelper
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.imageload.TimeChangedListener
import com.daltetia.android.R
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import androidx.core.app.NotificationManagerCompat
import app.navigation.Navigator
import app.ui.SnackbarHelper
import ui.AnalyticsEvent

/**
 * A type of 0 navigates back, 1 opens the time picker, and any other value takes the save path.
 */
internal class NotificationClickListener(private val fragment: ProfileNotificationFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(type){
            // Does nothing when the view model holds no listener.
            0 -> ((fragment.viewModel as ProfileNotificationViewModel).masterCommListener as Navigator?)?.navigateBack()
            1 -> {
                val notification = (fragment.viewModel as ProfileNotificationViewModel).settings.value
                val time = notification?.time?.let { SnackbarHelper.formatTime(it) }
                // The formatted saved time is split on colons, and a missing or non-numeric part
                // becomes null: "07:30" gives 7 and 30, while "07" leaves minutes null.
                val hour = time?.split(":")?.getOrNull(0)?.toIntOrNull()
                val minutes = time?.split(":")?.getOrNull(1)?.toIntOrNull()
                fragment.context?.let { context ->
                    val timeSetListener =
                        MindfulTimeSetListener(fragment)
                    // Fall back to the current time unless both parts of the saved time are known
                    val initialHour: Int
                    val initialMinute: Int
                    if (hour != null && minutes != null) {
                        initialHour = hour
                        initialMinute = minutes
                    } else {
                        val cal = Calendar.getInstance()
                        initialHour = cal.get(Calendar.HOUR_OF_DAY)
                        initialMinute = cal.get(Calendar.MINUTE)
                    }
                    val layout = LayoutInflater.from(context).inflate(R.layout.layout_time_picker, null)
                    layout.findViewById<View>(R.id.timePicker)?.let {
                        (it as? TimePicker)?.apply {
                            setHour(initialHour)
                            setMinute(initialMinute)
                            // The TimePicker's own minute wheel is found by its platform id. If it
                            // is not found, the wheel keeps its normal 0 to 59 range.
                            val minutesPicker = findViewById<View>(
                                Resources.getSystem().getIdentifier(
                                    "minute",
                                    "id",
                                    "android"
                                )) as? NumberPicker
                            minutesPicker?.apply {
                                minValue = 0
                                // Four positions, 0 to 3, each standing for a quarter hour.
                                maxValue = 3
                                val displayedValues: MutableList<String> = ArrayList()
                                var index = 0
                                // The index steps through 0, 15, 30 and 45, giving the four labels
                                // "00", "15", "30" and "45" that fit the range above.
                                while (index < 60) {
                                    displayedValues.add(String.format("%02d", index))
                                    index += 15
                                }
                                displayedValues.toTypedArray().let { displayValues ->
                                    this.displayedValues = displayValues
                                }
                                // Integer division rounds the minute down to its quarter: 44 / 15
                                // = 2, which shows "30".
                                value = initialMinute / 15
                            }
                            // Wheel changes go to a TimeChangedListener built around the
                            // MindfulTimeSetListener. The dialog buttons have null handlers and
                            // only close it.
                            setOnTimeChangedListener(TimeChangedListener(timeSetListener))
                        }
                    }

                    // Back and outside touches are ignored, so the dialog closes only through OK
                    // or Cancel.
                    AlertDialogBuilder(context, R.style.AlertDialogCustom)
                        .setView(layout)
                        .setCancelable(false)
                        .setPositiveButton("OK", null)
                        .setNegativeButton("Cancel", null)
                        .show()
                }
            }
            else -> {
                val viewModel = fragment.viewModel as ProfileNotificationViewModel
                // Settings are read after saveSetting returns, and no event is sent when they are
                // null.
                viewModel.saveSetting()
                val setting = viewModel.settings.value
                setting?.let {
                    val propMap: ConcurrentHashMap<String, Any?> = ConcurrentHashMap()
                    // True when notifications are enabled, and also when the context can't be
                    // obtained.
                    propMap["is_enabled"] =
                        viewModel.pushNotificationProperties.context.get()?.let { con ->
                            NotificationManagerCompat.from(con).areNotificationsEnabled() } ?: true
                    // Only a known false gives "denied". A missing context counts as "authorized",
                    // in step with is_enabled.
                    propMap["state"] =
                        if (viewModel.pushNotificationProperties.context.get()?.let { con ->
                                NotificationManagerCompat.from(con).areNotificationsEnabled()
                            } != false) "authorized" else "denied"
                    AnalyticsHelper.trackEvent(
                        viewModel.analytics,
                        AnalyticsEvent.NOTIFICATIONS_ENABLED, propMap
                    )

                    val propMapSettingChanged: ConcurrentHashMap<String, Any?> = ConcurrentHashMap()
                    // This event reports the opt-in's own enabled flag, apart from the
                    // system-level state above.
                    propMapSettingChanged["setting_identifier"] = "optin.mindful_moments"
                    propMapSettingChanged["setting_name"] = "Daily Mindfulness opt-in"
                    propMapSettingChanged["is_enabled"] = it.enabled
                    AnalyticsHelper.trackEvent(
                        viewModel.analytics,
                        AnalyticsEvent.SETTING_CHANGED,
                        propMapSettingChanged
                    )
                }
            }
        }
    }
}
