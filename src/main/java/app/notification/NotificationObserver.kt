/*
 * Reacts to values observed for the notification screen, with an integer given at construction
 * choosing how each value is cast and applied. Every value is logged first, and a null is
 * otherwise ignored.
 */
package app.notification

import app.model.notification.NotificationSetting
import download.DispatchRunnable

internal class NotificationObserver(private val fragment: ProfileNotificationFragment, private val type: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            // A setting is posted to the UI thread inside a DispatchRunnable with code 3. Nothing
            // runs once the fragment has no activity.
            0 -> {
                (value as NotificationSetting?).also {
                    fragment.logger.log("ProfileNotificationFragment", "notificationSetting received: $it")
                    it?.let { setting ->
                        fragment.activity?.runOnUiThread(DispatchRunnable(3, fragment, setting))
                    }
                }
            }
            1 -> {
                (value as Boolean?).also {
                    fragment.logger.log("ProfileNotificationFragment", "setButtonEnableLiveData received: $it")
                    it?.let { isEnabled ->
                        fragment.binding.saveButton.isEnabled = isEnabled
                    }
                }
            }
            else -> {
                (value as Pair<Int, Int>?).also {
                    fragment.logger.log("ProfileNotificationFragment", "notificationCopy received: $it")
                    // The pair's first value sets the title bar text and its second sets the
                    // description.
                    it?.let { setting ->
                        fragment.binding.also { binding ->
                            binding.titleBar.setText(setting.first)
                            binding.descriptionText.setText(setting.second)
                        }
                    }
                }
            }
        }
    }
}
