/*
 * Handles toggles on the profile screen, with listenerType choosing both the setting and how the
 * two untyped constructor parameters are cast. Types 0 to 5 treat param1 as a notification row
 * binding and param2 as the ProfileFragment: each logs the change and, unless the switch's
 * consumeTag call marks it silent, pushes the new state into ProfileViewModel. Types 0, 3, 4 and 5
 * update a notification setting and ask for notification permission when switched on; types 1 and
 * 2 launch coroutines in the view model's scope. Any other type rewrites a settings row's
 * subtitle.
 */
package app.profile

import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import app.barcode.BarcodeUtils
import app.library.holders.ContentItemViewHolder
import app.items.PrivoBexHeaderItem
import app.databinding.SettingsToggleBindingBase
import app.databinding.NotificationRowBinding as SwitchRowBinding
import app.model.notification.NotificationType
import kotlinx.coroutines.launch

/**
 * param1 and param2 must match listenerType; a mismatch fails with ClassCastException on the first
 * checked change, not at construction.
 */
class SwitchCheckListener(
    val listenerType: Int,
    val param1: Any,
    val param2: Any
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isSelected: Boolean) {
        when (listenerType) {
            0 -> { // Daily Quote
                val binding = param1 as SwitchRowBinding
                val fragment = param2 as ProfileFragment
                // consumeTag is called on every callback, even silent ones; when it returns true,
                // the change is only logged and nothing reaches the view model.
                val isSilent = binding.switchView.consumeTag()
                fragment.logger.log("ProfileFragment", "setOnCheckedChangeListener - DailyQuote - isSilent: $isSilent; isChecked: $isSelected")
                if (!isSilent) {
                    val viewModel = fragment.viewModel as ProfileViewModel
                    viewModel.updateNotificationSetting(isSelected, NotificationType.DAILY_QUOTE)
                    // Permission is requested only when the switch turns on, and only while the
                    // fragment has an activity. For example, type 3 with isSelected true and not
                    // silent calls updateNotificationSetting(true, PRACTICE_REMINDER) and then
                    // requests permission.
                    if (isSelected) {
                        fragment.activity?.let { BarcodeUtils.requestNotificationPermission(it) }
                    }
                }
            }
            1 -> { // Current Streak
                val binding = param1 as SwitchRowBinding
                val fragment = param2 as ProfileFragment
                val isSilent = binding.switchView.consumeTag()
                fragment.logger.log("ProfileFragment", "setOnCheckedChangeListener - CurrentStreak - isSilent: $isSilent; isChecked: $isSelected")
                if (!isSilent) {
                    val viewModel = fragment.viewModel as ProfileViewModel
                    // The opt-in update runs as a coroutine in viewModelScope, so it stops if the
                    // view model is cleared; this toggle requests no notification permission.
                    viewModel.viewModelScope.launch {
                        viewModel.setOptInCoroutine(isSelected)
                    }
                }
            }
            2 -> { // Mood Check-in
                val binding = param1 as SwitchRowBinding
                val fragment = param2 as ProfileFragment
                val isSilent = binding.switchView.consumeTag()
                fragment.logger.log("ProfileFragment", "setOnCheckedChangeListener - MoodCheckIn - isSilent: $isSilent; isChecked: $isSelected")
                if (!isSilent) {
                    val viewModel = fragment.viewModel as ProfileViewModel
                    viewModel.viewModelScope.launch {
                        // VisibilityUpdateCoroutine is built from the view model and the new state
                        // and run inside the launched coroutine; as with type 1, no permission
                        // request follows.
                        VisibilityUpdateCoroutine(viewModel, isSelected).run()
                    }
                }
            }
            3 -> { // Meditation Reminder
                val binding = param1 as SwitchRowBinding
                val fragment = param2 as ProfileFragment
                val isSilent = binding.switchView.consumeTag()
                fragment.logger.log("ProfileFragment", "setOnCheckedChangeListener - MeditationReminder - isSilent: $isSilent; isChecked: $isSelected")
                if (!isSilent) {
                    val viewModel = fragment.viewModel as ProfileViewModel
                    viewModel.updateNotificationSetting(isSelected, NotificationType.PRACTICE_REMINDER)
                    if (isSelected) {
                        fragment.activity?.let { BarcodeUtils.requestNotificationPermission(it) }
                    }
                }
            }
            4 -> { // Wind Down
                val binding = param1 as SwitchRowBinding
                val fragment = param2 as ProfileFragment
                val isSilent = binding.switchView.consumeTag()
                fragment.logger.log("ProfileFragment", "setOnCheckedChangeListener - WindDown - isSilent: $isSilent; isChecked: $isSelected")
                if (!isSilent) {
                    val viewModel = fragment.viewModel as ProfileViewModel
                    viewModel.updateNotificationSetting(isSelected, NotificationType.SLEEP_REMINDER)
                    if (isSelected) {
                        fragment.activity?.let { BarcodeUtils.requestNotificationPermission(it) }
                    }
                }
            }
            5 -> { // Product updates
                val binding = param1 as SwitchRowBinding
                val fragment = param2 as ProfileFragment
                val isSilent = binding.switchView.consumeTag()
                fragment.logger.log("ProfileFragment", "setOnCheckedChangeListener - ProductUpdates - isSilent: $isSilent; isChecked: $isSelected")
                if (!isSilent) {
                    val viewModel = fragment.viewModel as ProfileViewModel
                    viewModel.updateNotificationSetting(isSelected, NotificationType.PRODUCT_UPDATES)
                    if (isSelected) {
                        fragment.activity?.let { BarcodeUtils.requestNotificationPermission(it) }
                    }
                }
            }
            else -> {
                // In this fallback, param1 must be a ContentItemViewHolder whose binding is a
                // SettingsToggleBindingBase, and param2 a PrivoBexHeaderItem; the subtitle shows
                // description when checked and uncheckedDescription when not.
                val holder = param1 as ContentItemViewHolder
                val item = param2 as PrivoBexHeaderItem
                (holder.binding as SettingsToggleBindingBase).subtitleText.setText(if (isSelected) item.description else item.uncheckedDescription)
            }
        }
    }
}
