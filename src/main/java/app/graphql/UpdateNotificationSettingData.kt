/*
 * Wraps a non-null NotificationSettingInput as OperationData under updateNotificationSetting.
 * Equality, hash and text all defer to that value, so the hash is exactly its hashCode.
 */
package app.graphql

import data.model.OperationData

class UpdateNotificationSettingData(
    val updateNotificationSetting: NotificationSettingInput,
) : OperationData {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateNotificationSettingData) return false
        if (updateNotificationSetting != other.updateNotificationSetting) return false
        return true
    }

    override fun hashCode(): Int {
        return updateNotificationSetting.hashCode()
    }

    override fun toString(): String {
        return "Data(updateNotificationSetting=$updateNotificationSetting)"
    }
}
