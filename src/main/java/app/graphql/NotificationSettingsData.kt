/*
 * Result data whose list may be null, which is a different result from an empty list.
 */
package app.graphql

import data.model.OperationData

data class NotificationSettingsData(val notificationSettings: List<NotificationSetting>?):
    OperationData {
    override fun toString(): String = "Data(notificationSettings=$notificationSettings)"
}
