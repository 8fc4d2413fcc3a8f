package app.graphql

import app.input.NotificationId

/**
 * The updateNotificationSetting mutation's answer: the id of the setting the server changed (null
 * when it sends none).
 */
data class NotificationSettingInput(
    val notificationId: NotificationId?
)
