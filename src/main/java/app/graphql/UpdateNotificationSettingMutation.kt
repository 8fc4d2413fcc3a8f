/*
 * Describes the UpdateNotificationSetting mutation with three variables: a NotificationId, a
 * NotificationSettingInput of changes and a user ID. document() picks its text from an inline
 * table keyed by the companion constant version. UpdateNotificationSettingSerializer writes the
 * variables, and UpdateNotificationSettingMutationAdapter reads the reply. All three properties
 * take part in equality and hashing.
 */
package app.graphql

import app.graphql.adapter.UpdateNotificationSettingMutationAdapter
import app.graphql.serializer.UpdateNotificationSettingSerializer
import app.input.NotificationId
import app.input.NotificationSettingInput
import app.json.JsonWriter
import data.model.Adapters
import data.model.CustomScalarAdapters
import data.model.GraphQLMutation
import data.model.ResponseAdapter2

class UpdateNotificationSettingMutation(
    val notificationId: NotificationId,
    val changes: NotificationSettingInput,
    val userID: String,
) : GraphQLMutation {
    override fun id(): String = "d2aa6c52af5d3e353a0dcd02664c46dbbf49eb17611713fb26ce6ef8c387137c"

    override fun name() = "UpdateNotificationSetting"

    // The document table is shared between operations; this one takes entry 0.
    override fun document() = when (version) {
                // Chosen because version is 0. The text declares the variable as $userID and
                // passes it as the userId argument, so the variables JSON must use the key userID.
                0 -> "mutation UpdateNotificationSetting(\$notificationId: NotificationID!, \$changes: NotificationSettingInput!, \$userID: ID!) { updateNotificationSetting(notificationId: \$notificationId, changes: \$changes, userId: \$userID) { notificationId } }"
                // Not reached while version stays 0. Setting version to 1 would send the
                // UseFreeDaily mutation while the serializer and adapter stay those of this class.
                1 -> "mutation UseFreeDaily(\$id: ID!) { useFreeDaily(dailyId: \$id) { __typename ...AccessLimitsData } }  fragment AccessLimitsData on AccessLimits { freeDailyRemaining freeDailyLimit guestPassLimit guestPassRemaining }"
                else -> "query UserMetrics { userMetrics { user { id } totalPlayedSeconds totalPlayedSessions longestStreak { days } currentStreak { days } currentWeekStreak { days } } }"
            }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        UpdateNotificationSettingSerializer.serialize(writer, customScalarAdapters, this)

    override fun adapter(): ResponseAdapter2 = Adapters.adapter(UpdateNotificationSettingMutationAdapter, false)

    override fun hashCode(): Int {
        // Combines the fields as ((hash(notificationId) * 31) + hash(changes)) * 31 +
        // hash(userID), so swapping values between fields changes the hash.
        var result = notificationId.hashCode()
        result = 31 * result + changes.hashCode()
        result = 31 * result + userID.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateNotificationSettingMutation) return false
        if (notificationId != other.notificationId) return false
        if (changes != other.changes) return false
        if (userID != other.userID) return false
        return true
    }

    override fun toString(): String = "UpdateNotificationSettingMutation(notificationId=$notificationId, changes=$changes, userID=$userID)"

    companion object {
        /**
         * A private constant, so document() yields the entry 0 text on every call. This class and
         * UserMetricsQuery carry the same table and differ only in this value.
         */
        private const val version = 0
    }
}
